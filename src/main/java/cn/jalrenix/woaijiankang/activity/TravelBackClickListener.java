/*
 * Click listener that closes TravelRoutesActivity by calling finish on it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class TravelBackClickListener implements View.OnClickListener {
	
	final TravelRoutesActivity activity;
	
	TravelBackClickListener(TravelRoutesActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
