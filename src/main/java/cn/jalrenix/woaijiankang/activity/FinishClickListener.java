/*
 * Closes FenYuanActivity on click, with no result set.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final FenYuanActivity activity;
	
	FinishClickListener(FenYuanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
