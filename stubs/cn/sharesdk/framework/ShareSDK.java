// Stand-in for ShareSDK, a sharing and sign-in service that can't be had here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context, String appKey) {
	}
}
