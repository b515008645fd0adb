/*
 * Closes the share popup and opens ShareWXActivity with "str" set to the title and URL joined by a
 * newline. No "type" extra is sent, unlike the timeline listener.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class WebzixunShareWXListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunShareWXListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.sharePopup.dismiss();
		Intent intent = new Intent(activity.activity,
				ShareWXActivity.class);
		intent.putExtra("str",
				activity.newItem.getTitle() + "\n" + activity.newItem.getUrl());
		activity.startActivity(intent);
	}

}
