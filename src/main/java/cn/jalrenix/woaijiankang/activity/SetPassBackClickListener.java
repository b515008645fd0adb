package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class SetPassBackClickListener implements android.view.View.OnClickListener{
	final SetPassActivity activity;
	
	SetPassBackClickListener(SetPassActivity setpassactivity)
	{
		activity = setpassactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
