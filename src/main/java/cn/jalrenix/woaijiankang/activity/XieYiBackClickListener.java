package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class XieYiBackClickListener implements View.OnClickListener {
	
	final XieYiActivity activity;
	
	XieYiBackClickListener(XieYiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Back button: closes the agreement screen.
		activity.finish();
	}

}
