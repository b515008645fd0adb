/*
 * Starts a nearby search for parking lots within 5000 metres of the activity's center, using the
 * activity's shared map search object.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class NearParkingClickListener implements View.OnClickListener {

	final NearActivity activity;
	
	NearParkingClickListener(NearActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.search.poiSearchNearBy("停车场", activity.center, 5000);
	}

}
