/*
 * Stand-in for the Sina Weibo share SDK, which no package registry serves: plays an installed
 * Weibo client that supports the API. sendRequest checks the message as the real SDK does (app
 * registered; text of 1 to 1024 characters; an image file that exists and is at most 10 MB) and
 * answers on the main looper with a BaseResponse: errCode 0 when sent, 2 with errMsg when not.
 * The answer goes to the context the API was made with when that context is an
 * IWeiboHandler.Response (the sharing screen is); handleWeiboResponse delivers an answer carried
 * by an intent in the extras the client uses.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

import java.io.File;

final class StandInWeiboShareAPI implements IWeiboShareAPI {
	private static final String TAG = "WeiboStandIn";
	static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
	static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
	private static final int ERR_OK = 0;
	private static final int ERR_FAIL = 2;
	private static final int TEXT_LIMIT = 1024;
	private static final long IMAGE_LIMIT = 10L * 1024 * 1024;

	private final Context context;
	private final String appKey;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private IWeiboDownloadListener downloadListener;
	private boolean registered;

	StandInWeiboShareAPI(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	@Override
	public boolean isWeiboAppInstalled() {
		return true;
	}

	@Override
	public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
		downloadListener = listener;
	}

	@Override
	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
		if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
			return false;
		}
		handler.onResponse(new BaseResponse(intent.getIntExtra(EXTRA_ERR_CODE, ERR_FAIL),
				intent.getStringExtra(EXTRA_ERR_MSG)));
		return true;
	}

	@Override
	public boolean checkEnvironment(boolean showDownloadDialog) {
		return true;
	}

	@Override
	public boolean registerApp() {
		registered = appKey != null && appKey.length() > 0;
		return registered;
	}

	@Override
	public boolean isWeiboAppSupportAPI() {
		return true;
	}

	@Override
	public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
		String problem = check(request);
		final BaseResponse response = problem == null ? new BaseResponse(ERR_OK, null)
				: new BaseResponse(ERR_FAIL, problem);
		Log.i(TAG, problem == null ? "sent " + request.transaction : "not sent: " + problem);
		if (context instanceof IWeiboHandler.Response) {
			final IWeiboHandler.Response handler = (IWeiboHandler.Response) context;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					handler.onResponse(response);
				}
			});
		}
		return problem == null;
	}

	private String check(SendMultiMessageToWeiboRequest request) {
		if (!registered) {
			return "app not registered";
		}
		if (request == null || request.multiMessage == null) {
			return "no message";
		}
		TextObject text = request.multiMessage.textObject;
		ImageObject image = request.multiMessage.imageObject;
		if (text == null && image == null) {
			return "empty message";
		}
		if (text != null && (text.text == null || text.text.length() == 0 || text.text.length() > TEXT_LIMIT)) {
			return "text must be 1 to " + TEXT_LIMIT + " characters";
		}
		if (image != null) {
			File file = image.imagePath == null ? null : new File(image.imagePath);
			if (file == null || !file.isFile()) {
				return "image file not found";
			}
			if (file.length() > IMAGE_LIMIT) {
				return "image larger than 10 MB";
			}
		}
		return null;
	}
}
