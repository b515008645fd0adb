/*
 * Closes the share popup and opens ShareWXActivity with the chosen comment's text as the "content"
 * extra. The comment is the one at selectedPosition, which CommentItemClickListener sets when a
 * row is tapped.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class ShareWeixinClickListener implements View.OnClickListener {

	final PingLunListActivity activity;
	
	ShareWeixinClickListener(PingLunListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.sharePopup.dismiss();
		Intent intent = new Intent(activity.activity, ShareWXActivity.class);
		intent.putExtra("content", activity.items.get(activity.selectedPosition).getContent());
		activity.startActivity(intent);
	}

}
