package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class WaitDoBackClickListener implements View.OnClickListener {
	
	final WaitDoListActivity activity;
	
	WaitDoBackClickListener(WaitDoListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Back button: closes the appointment list screen.
		activity.finish();
	}

}
