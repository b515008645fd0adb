package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

/**
 * 注册按钮点击监听器
 */
final class LoginRegisterClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginRegisterClickListener(LoginActivity Activity) {
		activity = Activity;
	}

	/**
	 * Opens RegistOneActivity with type "1" as an extra.
	 */
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity.self, RegistOneActivity.class);
		intent.putExtra("type", "1");
		activity.startActivity(intent);
	}
}
