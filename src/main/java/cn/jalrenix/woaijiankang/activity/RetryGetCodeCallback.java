/*
 * Retry action for RegistOneHandler's failure dialog: re-sends the SMS code request with the
 * activity's type and phone, and the reply goes back to the activity's handler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.SmsApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class RetryGetCodeCallback implements Callback{
	final RegistOneHandler handler;
	
	RetryGetCodeCallback(RegistOneHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult() {
        SmsApi.sendSmsCode(handler.activity.activity, handler.activity.type, handler.activity.phone, handler.activity.handler);
	}
}
