/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: the handler that
 * receives the client's answer.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse response);
	}
}
