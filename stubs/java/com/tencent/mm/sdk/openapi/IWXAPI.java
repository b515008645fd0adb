/*
 * Stand-in for the WeChat open SDK, which no package registry serves: the API the app registers
 * with and sends share requests through.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
