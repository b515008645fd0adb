/*
 * Handler bound to JibingdetailActivity whose switch matches no message code, so every message it
 * receives is ignored.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

final class JibingdetailHandler extends Handler {
	final JibingdetailActivity activity;

	JibingdetailHandler(
			JibingdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			default:
				break;
		}
	}
}
