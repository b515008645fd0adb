/*
 * Back button handler for the password screen: finishes SetPassActivity without sending anything.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class SetPassBackClickListener implements View.OnClickListener{
	final SetPassActivity activity;
	
	SetPassBackClickListener(SetPassActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
