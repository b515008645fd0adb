/*
 * Retry action for a failed save: each onResult call reruns saveUserInfo on the handler's
 * activity.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class MyEditRetrySubmitCallback implements Callback
{
	MyEditRetrySubmitCallback(MyEditHandler myEditHandler)
	{
		this.handler = myEditHandler;
	}

	
	@Override
	public void onResult()
	{
		handler.activity.saveUserInfo();
	}
	
	final MyEditHandler handler;
}
