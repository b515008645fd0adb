/*
 * Click listener that shows the comment popup centred over parentView with zero offset; the
 * dismiss and submit listeners close it again.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.Gravity;
import android.view.View;

final class WebzixunCommentPopupShowListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunCommentPopupShowListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.commentPopup.showAtLocation(activity.parentView, Gravity.CENTER, 0,
				0);
	}

}
