/*
 * Holds the list screen so a click can finish it; no result is set first.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

/**
 * Closes HospitalListActivity.
 */
final class HospitalBackClickListener implements View.OnClickListener {
	final HospitalListActivity activity;
	
	HospitalBackClickListener(HospitalListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
