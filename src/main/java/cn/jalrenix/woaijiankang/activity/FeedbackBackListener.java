/*
 * Closes the feedback activity on click without submitting anything.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class FeedbackBackListener implements View.OnClickListener {
	final FeedbackActivity activity;
	
	FeedbackBackListener(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
