/*
 * Sends the login request again with the account and password still held by the activity, and
 * posts the reply to the activity's handler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.LoginApi;
import cn.jalrenix.woaijiankang.callback.Callback;

/**
 * 重新登录回调
 */
final class LoginRetryCallback implements Callback {
	final LoginHandler handler;

	LoginRetryCallback(LoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult() {
		LoginApi.requestLogin(handler.activity.activity, handler.activity.account,
				handler.activity.password, handler.activity.handler);
	}
}
