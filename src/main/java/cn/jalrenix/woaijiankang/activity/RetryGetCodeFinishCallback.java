/*
 * Cancel action for RegistOneHandler's failure dialog: closes the registration activity instead of
 * retrying.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class RetryGetCodeFinishCallback implements Callback{
	final RegistOneHandler handler;
	
	RetryGetCodeFinishCallback(RegistOneHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult() {
		handler.activity.finish();
	}
}
