/*
 * Robolectric checks that the game activity uses the engine's GL view as its content, and that
 * calls sent through the native bridge reach public methods on the activity, which log each
 * method's name under the cocos2d-x debug tag.
 */
package com.dravotix.dropnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.easyndk.classes.AndroidNDKHelper;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DropNumbers3Test {

	/**
	 * The logged messages repeat this tag text at their start, so the expected messages below are
	 * built from it.
	 */
	private static final String TAG = "cocos2d-x debug info";

	@Test
	public void startsWithTheEngineViewAsContent() {
		DropNumbers3 game = Robolectric.buildActivity(DropNumbers3.class).setup().get();

		ViewGroup content = game.findViewById(android.R.id.content);
		// The GL view class keeps the last view constructed in a static field, so this compares
		// against the view the activity has just made.
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
	}

	@Test
	public void nativeCallsReachTheActivity() throws Exception {
		// The bridge dispatches to whichever receiver was last registered, so the calls are sent
		// only after the activity is set up.
		Robolectric.buildActivity(DropNumbers3.class).setup();

		AndroidNDKHelper.ReceiveCppMessage("reportScore", new JSONObject("{\"score\":12}"));
		AndroidNDKHelper.ReceiveCppMessage("showLeaderboard", new JSONObject());

		// Comparing whole lists also checks the order of the calls and that nothing else was
		// logged under the tag.
		assertEquals(Arrays.asList(TAG + " this is method: reportScore",
				TAG + " this is method: showLeaderboard"),
				ShadowLog.getLogsForTag(TAG).stream().map(log -> log.msg).collect(Collectors.toList()));
	}
}
