/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: makes the share API.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public final class WeiboShareSDK {
	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new StandInWeiboShareAPI(context, appKey);
	}
}
