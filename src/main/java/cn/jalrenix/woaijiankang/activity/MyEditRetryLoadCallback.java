/*
 * Retry action for a failed load: each onResult call asks UserApi for the user info again, using
 * the context and handler reached through MyEditHandler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class MyEditRetryLoadCallback implements Callback
{
	MyEditRetryLoadCallback(MyEditHandler myEditHandler)
	{
		this.handler = myEditHandler;
	}

	
	@Override
	public void onResult()
	{
		// The reply is delivered to the activity's own handler field.
		UserApi.requestUserInfo(handler.activity.activity, handler.activity.handler);
	}
	
	final MyEditHandler handler;
}
