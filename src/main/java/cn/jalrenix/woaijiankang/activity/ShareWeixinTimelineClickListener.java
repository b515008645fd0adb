/*
 * Share action in the comment list's popup. It closes the popup and opens ShareWXActivity with the
 * selected comment's text.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class ShareWeixinTimelineClickListener implements View.OnClickListener {

	final PingLunListActivity activity;
	
	ShareWeixinTimelineClickListener(PingLunListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.sharePopup.dismiss();
		Intent intent = new Intent(activity.activity, ShareWXActivity.class);
		// The type extra "1" is the only difference from ShareWeixinClickListener.
		intent.putExtra("type", "1");
		// selectedPosition must still index a row of items when this runs, or get throws.
		intent.putExtra("content", activity.items.get(activity.selectedPosition).getContent());
		activity.startActivity(intent);
	}

}
