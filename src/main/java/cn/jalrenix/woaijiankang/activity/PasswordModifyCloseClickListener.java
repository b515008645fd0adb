package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class PasswordModifyCloseClickListener implements View.OnClickListener {

	final PassWordModifyActivity activity;
	
	PasswordModifyCloseClickListener(PassWordModifyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Closes the password screen without sending any request.
		activity.finish();
	}

}
