/*
 * Closes JibingActivity when its back control is tapped, by finishing the activity this listener
 * holds.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class JibingBackClickListener implements View.OnClickListener {
	final JibingActivity activity;

	JibingBackClickListener(
			JibingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
