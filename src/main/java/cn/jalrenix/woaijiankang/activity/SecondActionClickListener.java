package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class SecondActionClickListener implements android.view.View.OnClickListener{
	final RegistFinishActivity activity;
	
	SecondActionClickListener(RegistFinishActivity regfinishactivity)
	{
		activity = regfinishactivity;
	}
	
	@Override
	public void onClick(View v) {
        activity.showSexDialog();
	}

}
