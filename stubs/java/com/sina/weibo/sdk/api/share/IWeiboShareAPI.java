/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: the share API.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
	boolean isWeiboAppInstalled();

	void registerWeiboDownloadListener(IWeiboDownloadListener listener);

	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);

	boolean checkEnvironment(boolean showDownloadDialog);

	boolean registerApp();

	boolean isWeiboAppSupportAPI();

	boolean sendRequest(SendMultiMessageToWeiboRequest request);
}
