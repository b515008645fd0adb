/*
 * Resend button handler: restarts the code screen's countdown and asks SmsApi again for a code for
 * the activity's type and phone, with the reply going to SetyzmHandler.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.api.SmsApi;

final class SetyzmResendClickListener implements View.OnClickListener{
	final SetyzmActivity activity;
	
	SetyzmResendClickListener(SetyzmActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		 activity.startCountdown();
		 SmsApi.sendSmsCode(activity.activity, activity.type, activity.phone, activity.handler);
	}

}
