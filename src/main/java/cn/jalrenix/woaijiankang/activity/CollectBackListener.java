/*
 * Closes the doctor page with result code 20 and returns the doctor's current collect flag in the
 * "shoucang" extra, so the caller can pick up a change.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class CollectBackListener implements View.OnClickListener {
	final DoctorjieshaoActivity activity;
	
	CollectBackListener(DoctorjieshaoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("shoucang", activity.docDetal.getCollect());
		activity.setResult(20, intent);
		activity.finish();
	}
}
