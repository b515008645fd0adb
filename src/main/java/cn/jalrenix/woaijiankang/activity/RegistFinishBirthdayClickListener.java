/*
 * Passes a tap on the birthday field to RegistFinishActivity.showBirthdayDialog, which builds and
 * shows the dialog. The listener keeps no state of its own.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class RegistFinishBirthdayClickListener implements View.OnClickListener{
	final RegistFinishActivity activity;
	
	RegistFinishBirthdayClickListener(RegistFinishActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.showBirthdayDialog();
	}

}
