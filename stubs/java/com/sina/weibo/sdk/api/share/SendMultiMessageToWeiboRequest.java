/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: the share request.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
	public String transaction;
	public WeiboMultiMessage multiMessage;
}
