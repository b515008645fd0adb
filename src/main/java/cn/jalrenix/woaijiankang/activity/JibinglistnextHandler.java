/*
 * Handler tied to JibinglistnextActivity. Its switch has only a default branch, so any message it
 * gets is ignored.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

final class JibinglistnextHandler extends Handler {
	final JibinglistnextActivity activity;

	JibinglistnextHandler(
			JibinglistnextActivity activity) {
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
