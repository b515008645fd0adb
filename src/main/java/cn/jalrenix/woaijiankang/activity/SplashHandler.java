package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * When loading is done (what 1) the tab screen opens and the splash closes.
 */
final class SplashHandler extends Handler {

	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.startActivity(new Intent(activity, TabMainActivity.class));
			activity.finish();
		}
	}
}
