/*
 * Starts a nearby search for hospitals within 5000 metres of the activity's center, using the
 * activity's shared map search object.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class NearHospitalClickListener implements View.OnClickListener {

	final NearActivity activity;
	
	NearHospitalClickListener(NearActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.search.poiSearchNearBy("医院", activity.center, 5000);
	}

}
