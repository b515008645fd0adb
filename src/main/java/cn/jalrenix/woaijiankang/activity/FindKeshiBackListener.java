/*
 * Closes FindkeshiActivity on click and passes no result back.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class FindKeshiBackListener implements View.OnClickListener {
	final FindkeshiActivity activity;
	
	FindKeshiBackListener(FindkeshiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
