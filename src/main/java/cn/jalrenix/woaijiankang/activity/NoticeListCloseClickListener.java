/*
 * Closes the notice list screen by finishing NoticeListActivity when the attached view is tapped.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class NoticeListCloseClickListener implements View.OnClickListener {

	final NoticeListActivity activity;
	
	NoticeListCloseClickListener(NoticeListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
