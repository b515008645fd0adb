/*
 * Starts a nearby search for banks within 5000 metres of the activity's center, using the
 * activity's shared map search object.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class NearBankClickListener implements View.OnClickListener {

	final NearActivity activity;
	
	NearBankClickListener(NearActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.search.poiSearchNearBy("银行", activity.center, 5000);
	}

}
