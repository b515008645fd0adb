package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.api.SmsApi;

final class SetyzmResendClickListener implements android.view.View.OnClickListener{
	final SetyzmActivity activity;
	
	SetyzmResendClickListener(SetyzmActivity setyzmactivity)
	{
		activity = setyzmactivity;
	}
	
	@Override
	public void onClick(View v) {
		 activity.requestSmsCode();
		 SmsApi.sendSmsCode(activity.activity, activity.type, activity.phone, activity.handler);
	}

}
