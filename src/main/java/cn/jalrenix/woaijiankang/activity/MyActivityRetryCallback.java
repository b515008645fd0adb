/*
 * Reloads the personal page when the user accepts the retry dialog, calling UserApi.requestHome
 * with the activity's handler as the reply target.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class MyActivityRetryCallback implements Callback
{
	MyActivityRetryCallback(MyActivityHandler myActivityHandler)
	{
		this.handler = myActivityHandler;
	}

	
	@Override
	public void onResult()
	{
		UserApi.requestHome(handler.activity.activity, handler.activity.handler);
	}
	
		final MyActivityHandler handler;
}
