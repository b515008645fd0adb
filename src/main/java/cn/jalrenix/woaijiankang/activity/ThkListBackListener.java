/*
 * Back button of the letter list. Finishing the activity returns to whichever screen opened it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

/**
 * Closes ThkListActivity.
 */
final class ThkListBackListener implements View.OnClickListener {
	final ThkListActivity activity;
	
	ThkListBackListener(ThkListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
