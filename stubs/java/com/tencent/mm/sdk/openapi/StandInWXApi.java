/*
 * Stand-in for the WeChat open SDK, which no package registry serves: plays the WeChat client.
 * sendReq checks the request as the real SDK does (registered app, a message with a valid
 * media object), logs it as sent and returns true; a bad request is
 * logged and returns false. The app registers no IWXAPIEventHandler, so nothing else is told.
 */
package com.tencent.mm.sdk.openapi;

import android.util.Log;

final class StandInWXApi implements IWXAPI {
	private static final String TAG = "WXApiStandIn";

	private final String appId;
	private boolean registered;

	StandInWXApi(String appId) {
		this.appId = appId;
	}

	@Override
	public boolean registerApp(String id) {
		registered = id != null && id.equals(appId);
		return registered;
	}

	@Override
	public boolean sendReq(SendMessageToWX.Req req) {
		String problem = check(req);
		if (problem != null) {
			Log.w(TAG, "sendReq refused: " + problem);
			return false;
		}
		String to = req.scene == SendMessageToWX.Req.WXSceneTimeline ? "timeline" : "session";
		Log.i(TAG, "sent " + req.transaction + " to " + to + ": " + req.message.mediaObject.describe());
		return true;
	}

	private String check(SendMessageToWX.Req req) {
		if (!registered) {
			return "app not registered";
		}
		if (req == null || req.message == null) {
			return "no message";
		}
		if (req.scene != SendMessageToWX.Req.WXSceneSession && req.scene != SendMessageToWX.Req.WXSceneTimeline) {
			return "unknown scene " + req.scene;
		}
		if (req.message.mediaObject == null || !req.message.mediaObject.checkArgs()) {
			return "bad media object";
		}
		return null;
	}
}
