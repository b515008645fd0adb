/*
 * Retry action for MemAddHandler's failure dialog; it calls MemAddActivity.submit() again through
 * the handler's activity.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class MemAddRetryCallback implements Callback
{

	@Override
	public final void onResult()
	{
		handler.activity.submit();
	}

	final MemAddHandler handler;

	MemAddRetryCallback(MemAddHandler handler)
	{
		this.handler = handler;
	}
}
