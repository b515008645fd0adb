/*
 * Callback that closes the activity held by RegistFinishHandler when onResult fires. It reaches
 * the activity through the handler's field.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class RegistFinishCancelCallback implements Callback{
	final RegistFinishHandler handler;
	
	RegistFinishCancelCallback(RegistFinishHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult() {
		handler.activity.finish();
	}
}
