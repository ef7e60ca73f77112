// Stand-in for ShareSDK, a sharing and sign-in service that can't be had here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	private static Context context;
	private static String appKey;

	public static void initSDK(Context context, String appKey) {
		ShareSDK.context = context;
		ShareSDK.appKey = appKey;
	}
}
