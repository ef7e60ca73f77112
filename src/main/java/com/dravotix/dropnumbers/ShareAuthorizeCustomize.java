/*
 * Before OnekeyShare sends content, requests the publish_actions permission when the target
 * platform's name is Facebook. Other platforms are not touched.
 */
package com.dravotix.dropnumbers;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareAuthorizeCustomize implements ShareContentCustomizeCallback{

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if ("Facebook".equals(platform.getName())) {
                String[] permission = { "publish_actions" };
                platform.authorize(permission);
        }
			
		}

	}
