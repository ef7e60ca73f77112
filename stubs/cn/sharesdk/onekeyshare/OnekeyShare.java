// Stand-in for ShareSDK's one-key share screen: a dialog of share targets; choosing one shares
// the content on it. Notification, address, file path and silent mode are ignored.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

	/**
	 * The dialog always offers these ten targets in this order, whereas ShareSDK lists the
	 * platforms the app has configured.
	 */
	private static final String[] PLATFORMS = { "Facebook", "Twitter", "GooglePlus", "Email",
			"ShortMessage", "SinaWeibo", "QQ", "Wechat", "WechatMoments", "WechatFavorite" };

	private String title;
	private String text;
	private String imagePath;
	private String url;
	private ShareContentCustomizeCallback customizeCallback;

	public void setNotification(int icon, String title) {
	}

	public void setAddress(String address) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setFilePath(String filePath) {
	}

	public void setSilent(boolean silent) {
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	public void show(Context context) {
		new AlertDialog.Builder(context).setItems(PLATFORMS, (dialog, which) -> {
			Platform platform = new Platform(PLATFORMS[which]);
			Platform.ShareParams params = new Platform.ShareParams();
			params.title = title;
			params.text = text;
			params.imagePath = imagePath;
			params.url = url;
			if (customizeCallback != null) {
				customizeCallback.onShare(platform, params);
			}
			platform.share(params);
		}).show();
	}
}
