package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class WaitDoBackClickListener implements View.OnClickListener {
	
	final WaitDoListActivity activity;
	
	WaitDoBackClickListener(WaitDoListActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		// Back button: closes the to-do list screen.
		activity.finish();
	}

}
