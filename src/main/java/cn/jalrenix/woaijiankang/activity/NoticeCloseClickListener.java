/*
 * Closes the notice screen by finishing NoticeActivity when the attached view is tapped.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class NoticeCloseClickListener implements View.OnClickListener {

	final NoticeActivity activity;
	
	NoticeCloseClickListener(NoticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
