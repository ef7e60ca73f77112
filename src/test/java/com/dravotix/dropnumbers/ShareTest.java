/*
 * Checks that showOnekeyshare opens a list of share targets. Choosing a target shares the given
 * title, the content as text and the url, with the image copied to tmp.jpg in external storage.
 * The results are read back from the ShareSDK log lines.
 */
package com.dravotix.dropnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.easyndk.classes.AndroidNDKHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * The log is cleared first so that each call returns only the lines of this share. target is
	 * the index of the clicked list item: 0 is Facebook and 1 is Twitter, in the share screen's
	 * order.
	 */
	private List<String> shareOn(int target, JSONObject params) {
		ShadowLog.clear();
		AndroidNDKHelper.ReceiveCppMessage("showOnekeyshare", params);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		shadowOf(dialog).clickOnItem(target);
		return ShadowLog.getLogsForTag("ShareSDK").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void showOnekeyshareSharesTheGameImageOnTheChosenTarget() throws Exception {
		DropNumbers3 game = Robolectric.buildActivity(DropNumbers3.class).setup().get();
		File png = new File(game.getFilesDir(), "score.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A 4x3 PNG gives sizes that the copied image can be checked against.
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		JSONObject params = new JSONObject().put("title", "Drop").put("content", "I scored 12")
				.put("url", "http://example.com/game").put("imagePath", png.getPath());
		// The shared image path is expected to be this copy, not the imagePath that was passed in.
		String tmp = Environment.getExternalStorageDirectory() + "/tmp.jpg";
		String shared = " share title=Drop text=I scored 12 imagePath=" + tmp + " url=http://example.com/game";

		// For Facebook, an authorize step asking for publish_actions is logged before the share.
		assertEquals(Arrays.asList("Facebook authorize [publish_actions]", "Facebook" + shared), shareOn(0, params));
		Bitmap image = BitmapFactory.decodeFile(tmp);
		// The copy keeps the 4x3 size of the source PNG.
		assertEquals(4, image.getWidth());
		assertEquals(3, image.getHeight());

		// Twitter logs only the share, with no authorize step, and it reuses the same copied image
		// path.
		assertEquals(Arrays.asList("Twitter" + shared), shareOn(1, params));
	}
}
