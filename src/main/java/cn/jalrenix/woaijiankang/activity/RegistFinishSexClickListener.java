/*
 * Passes a tap on the sex field to RegistFinishActivity.showSexDialog. The activity owns the
 * dialog and the chosen value.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class RegistFinishSexClickListener implements View.OnClickListener{
	final RegistFinishActivity activity;
	
	RegistFinishSexClickListener(RegistFinishActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.showSexDialog();
	}

}
