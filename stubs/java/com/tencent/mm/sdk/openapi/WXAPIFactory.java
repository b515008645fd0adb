/*
 * Stand-in for the WeChat open SDK, which no package registry serves: makes the IWXAPI that
 * takes the app's share requests.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInWXApi(appId);
	}
}
