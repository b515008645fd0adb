/*
 * Back button of the transit plan list. Finishing the activity returns to the screen that opened
 * it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

/**
 * Closes TraveRoutesListActivity.
 */
final class TraveRoutesListBackListener implements View.OnClickListener {
	final TraveRoutesListActivity activity;
	
	TraveRoutesListBackListener(TraveRoutesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
