package cn.jalrenix.woaijiankang.activity;

import android.view.View;

/**
 * "< 首页": the same as the back key, back to the home tab.
 */
final class SuccessHomeListener implements View.OnClickListener {
	final SuccessActivity activity;
	
	SuccessHomeListener(SuccessActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.handleBackKey();
	}
}
