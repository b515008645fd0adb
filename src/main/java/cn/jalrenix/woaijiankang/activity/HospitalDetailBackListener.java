/*
 * Holds the detail screen so a click can finish it, with no result set.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

/**
 * Closes HospitaljieshaoActivity.
 */
final class HospitalDetailBackListener implements View.OnClickListener {
	final HospitaljieshaoActivity activity;
	
	HospitalDetailBackListener(HospitaljieshaoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
