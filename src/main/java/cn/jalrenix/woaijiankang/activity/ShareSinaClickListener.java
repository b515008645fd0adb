package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class ShareSinaClickListener implements View.OnClickListener {

	final PingLunListActivity activity;
	
	ShareSinaClickListener(PingLunListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.sharePopup.dismiss();
		Intent intent = new Intent(activity.activity, ShareSinaActivity.class);
		// Shares the content of the row at selectedPosition, which is the comment last tapped.
		intent.putExtra("content", activity.items.get(activity.selectedPosition).getContent());
		activity.startActivity(intent);
	}

}
