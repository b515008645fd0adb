/*
 * Click listener that closes WebSameActivity by calling finish on it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class WebSameBackClickListener implements View.OnClickListener {
	
	final WebSameActivity activity;
	
	WebSameBackClickListener(WebSameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
