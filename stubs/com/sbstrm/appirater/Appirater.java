// Stand-in for Appirater, which asks a player to rate the app once they have launched it a few
// times.
package com.sbstrm.appirater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class Appirater {

	/**
	 * Fixed at 3 in this stub, with no check on days since first launch, unlike the library, which
	 * reads its launch and day thresholds from app resources.
	 */
	private static final int LAUNCHES_UNTIL_PROMPT = 3;
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String DONT_SHOW_AGAIN = "dontshowagain";

	public static void appLaunched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("appirater", 0);
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
		prefs.edit().putInt(LAUNCH_COUNT, launches).apply();
		if (launches < LAUNCHES_UNTIL_PROMPT) {
			return;
		}
		CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
		new AlertDialog.Builder(context)
				.setTitle("Rate " + appName)
				.setMessage("If you enjoy playing " + appName + ", would you take a moment to rate it?")
				.setPositiveButton("Rate", (dialog, which) -> {
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + context.getPackageName())));
					prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
				})
				.setNeutralButton("Remind me later",
						(dialog, which) -> prefs.edit().putInt(LAUNCH_COUNT, 0).apply())
				.setNegativeButton("No, thanks",
						(dialog, which) -> prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply())
				.show();
	}
}
