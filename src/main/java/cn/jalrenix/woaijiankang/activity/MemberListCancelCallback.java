/*
 * Closes the member list screen when the user declines to retry a failed member load.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class MemberListCancelCallback implements Callback
{
	MemberListCancelCallback(MemberListHandler memberListHandler)
	{
		this.handler = memberListHandler;
	}

	
	@Override
	public void onResult()
	{
		handler.activity.finish();
	}
	
    final MemberListHandler handler;
}
