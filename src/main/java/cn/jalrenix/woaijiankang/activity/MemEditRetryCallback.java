/*
 * Retry action for MemEditHandler's failure dialog; it calls MemEditActivity.save() again through
 * the handler's activity.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class MemEditRetryCallback implements Callback
{

	@Override
	public final void onResult()
	{
		handler.activity.save();
	}

	final MemEditHandler handler;

	MemEditRetryCallback(MemEditHandler handler)
	{
		this.handler = handler;
	}
}
