/*
 * Passes a tap on the certificate type field to RegistFinishActivity.showCertTypeDialog. The
 * activity owns the dialog and the chosen value.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class RegistFinishCertTypeClickListener implements View.OnClickListener{
	final RegistFinishActivity activity;
	
	RegistFinishCertTypeClickListener(RegistFinishActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.showCertTypeDialog();
	}

}
