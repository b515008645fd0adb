/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: told when the user
 * declines to download the Weibo client.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {
	void onCancel();
}
