/*
 * Opens HospitaljieshaoActivity for the hospital shown on FenYuanActivity, passing its unit id and
 * name as the unit_id and unit_name extras.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class HospitalIntroClickListener implements View.OnClickListener {
	final FenYuanActivity activity;
	
	HospitalIntroClickListener(FenYuanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity,
				HospitaljieshaoActivity.class);
		intent.putExtra("unit_id", activity.unitId);
		intent.putExtra("unit_name", activity.unitName);
		activity.startActivity(intent);
	}
}
