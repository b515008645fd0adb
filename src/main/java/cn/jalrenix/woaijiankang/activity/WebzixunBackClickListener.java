/*
 * Click listener that closes WebzixunActivity by calling finish on it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class WebzixunBackClickListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunBackClickListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
