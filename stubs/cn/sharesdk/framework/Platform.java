// Stand-in for a ShareSDK share target: sign-in and sharing are logged, with no network.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.Arrays;

public class Platform {

	private static final String TAG = "ShareSDK";
	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void authorize(String[] permissions) {
		Log.i(TAG, name + " authorize " + Arrays.toString(permissions));
	}

	public void share(ShareParams params) {
		Log.i(TAG, name + " share title=" + params.title + " text=" + params.text
				+ " imagePath=" + params.imagePath + " url=" + params.url);
	}

	public static class ShareParams {
		public String title;
		public String text;
		public String imagePath;
		public String url;
	}
}
