/*
 * Click listener that closes XiangQingActivity by calling finish on it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class XiangQingBackClickListener implements View.OnClickListener {
	
	final XiangQingActivity activity;
	
	XiangQingBackClickListener(XiangQingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
