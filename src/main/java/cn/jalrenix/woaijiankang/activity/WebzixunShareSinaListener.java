/*
 * Closes the share popup and opens ShareSinaActivity. The extra "str" holds the news title, then a
 * newline, then the item's URL.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class WebzixunShareSinaListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunShareSinaListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.sharePopup.dismiss();
		Intent intent = new Intent(activity.activity,
				ShareSinaActivity.class);
		intent.putExtra("str",
				activity.newItem.getTitle() + "\n" + activity.newItem.getUrl());
		activity.startActivity(intent);
	}

}
