/*
 * Swaps the comment popup for the share popup. It closes the first and shows the second centred
 * over the comment list view.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.Gravity;
import android.view.View;

final class ShowSharePopupClickListener implements View.OnClickListener {

	final PingLunListActivity activity;
	
	ShowSharePopupClickListener(PingLunListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.commentPopup.dismiss();
		activity.sharePopup.showAtLocation(activity.listView, Gravity.CENTER, 0, 0);
	}

}
