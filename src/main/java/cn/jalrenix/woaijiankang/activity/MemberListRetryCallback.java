/*
 * Retries the member load when the user accepts the retry dialog, calling UserApi.requestUserType
 * with the activity's handler as the reply target.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class MemberListRetryCallback implements Callback
{
	MemberListRetryCallback(MemberListHandler memberListHandler)
	{
		this.handler = memberListHandler;
	}

	
	@Override
	public void onResult()
	{
		UserApi.requestUserType(handler.activity.activity, handler.activity.handler);
	}
	
	final MemberListHandler handler;
}
