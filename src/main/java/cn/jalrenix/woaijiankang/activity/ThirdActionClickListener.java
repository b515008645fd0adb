package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class ThirdActionClickListener implements android.view.View.OnClickListener{
	final RegistFinishActivity activity;
	
	ThirdActionClickListener(RegistFinishActivity regfinishactivity)
	{
		activity = regfinishactivity;
	}
	
	@Override
	public void onClick(View v) {
        activity.showBirthdayDialog();
	}

}
