/*
 * Click listener that shows the share popup centred over parentView with zero offset; each share
 * listener dismisses it before starting its screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.Gravity;
import android.view.View;

final class WebzixunSharePopupShowListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunSharePopupShowListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.sharePopup.showAtLocation(activity.parentView, Gravity.CENTER, 0,
				0);
	}

}
