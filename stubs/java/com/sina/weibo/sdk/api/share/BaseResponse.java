/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: the client's answer
 * to a share request. errCode 0 = sent, 1 = cancelled, 2 = failed (errMsg says why).
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
	public String errMsg;

	BaseResponse(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
}
