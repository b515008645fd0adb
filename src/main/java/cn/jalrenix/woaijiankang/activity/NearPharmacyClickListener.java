/*
 * Starts a nearby search for pharmacies within 5000 metres of the activity's center, using the
 * activity's shared map search object.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class NearPharmacyClickListener implements View.OnClickListener {

	final NearActivity activity;
	
	NearPharmacyClickListener(NearActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.search.poiSearchNearBy("药店", activity.center, 5000);
	}

}
