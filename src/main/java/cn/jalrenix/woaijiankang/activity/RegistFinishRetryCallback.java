/*
 * Retries by replaying a click on the activity's done view, so that the activity's onClick submit
 * path runs again unchanged.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class RegistFinishRetryCallback implements Callback{
	final RegistFinishHandler handler;
	
	RegistFinishRetryCallback(RegistFinishHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult() {
		handler.activity.onClick(handler.activity.doneView);
	}
}
