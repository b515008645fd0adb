/*
 * Finishes the login activity held by the given LoginHandler, closing the screen when the
 * failed-login dialog is cancelled.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

/**
 * 取消点击监听
 */
final class LoginCancelCallback implements Callback {
	final LoginHandler handler;

	LoginCancelCallback(LoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult() {
		handler.activity.finish();
	}
}
