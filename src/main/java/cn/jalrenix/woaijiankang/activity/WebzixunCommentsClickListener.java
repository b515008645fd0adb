/*
 * Opens PingLunListActivity for the news item on screen and passes its new_id under the extra key
 * "new_id".
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class WebzixunCommentsClickListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunCommentsClickListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity.activity,
				PingLunListActivity.class);
		intent.putExtra("new_id",
				activity.newItem.getNew_id());
		activity.startActivity(intent);
	}

}
