package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class FirstActionClickListener implements android.view.View.OnClickListener{
	final RegistFinishActivity activity;
	
	FirstActionClickListener(RegistFinishActivity regfinishactivity)
	{
		activity = regfinishactivity;
	}
	
	@Override
	public void onClick(View v) {
        activity.showCertTypeDialog();
	}

}
