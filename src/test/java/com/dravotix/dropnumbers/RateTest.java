/*
 * Checks the rate bridge call. The first two calls show no dialog, the third shows the rating
 * prompt, and the prompt's positive button starts a view intent for the app's store page.
 */
package com.dravotix.dropnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.easyndk.classes.AndroidNDKHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

	@Test
	public void rateAsksAtThePromptCountAndOpensTheStorePage() {
		DropNumbers3 game = Robolectric.buildActivity(DropNumbers3.class).setup().get();
		AndroidNDKHelper.ReceiveCppMessage("rate", new JSONObject());
		AndroidNDKHelper.ReceiveCppMessage("rate", new JSONObject());
		// The prompt count is 3, so two calls leave no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AndroidNDKHelper.ReceiveCppMessage("rate", new JSONObject());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is idled so that the click's work has run before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The id in the URI is the app's package name.
		assertEquals("market://details?id=com.dravotix.dropnumbers", store.getDataString());
	}
}
