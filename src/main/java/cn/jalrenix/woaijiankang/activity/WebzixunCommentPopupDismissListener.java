/*
 * Click listener that hides the activity's comment popup, the same popup
 * WebzixunCommentPopupShowListener shows.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class WebzixunCommentPopupDismissListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunCommentPopupDismissListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.commentPopup.dismiss();
	}

}
