/*
 * Opens RegistOneActivity with "type" set to "1" when the login screen's find-password link is
 * tapped. LoginActivity is not finished, so it stays beneath the new screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

/**
 * 找回密码点击监听器
 */
final class LoginFindPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginFindPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens RegistOneActivity with type "1" as an extra.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, RegistOneActivity.class);
		intent.putExtra("type", "1");
		activity.startActivity(intent);
	}
}
