/*
 * Closes the share popup and opens ShareWXActivity with the same title-newline-URL "str" as the
 * plain WeChat share.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class WebzixunShareWXTimelineListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunShareWXTimelineListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.sharePopup.dismiss();
		Intent intent = new Intent(activity.activity,
				ShareWXActivity.class);
		// The "type" extra of "1" is the only thing that sets this share apart from
		// WebzixunShareWXListener.
		intent.putExtra("type", "1");
		intent.putExtra("str",
				activity.newItem.getTitle() + "\n" + activity.newItem.getUrl());
		activity.startActivity(intent);
	}

}
