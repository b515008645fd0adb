/*
 * Closes the order detail screen by finishing OrderdetailActivity when the attached view is
 * tapped.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class OrderDetailCloseClickListener implements View.OnClickListener {

	final OrderdetailActivity activity;
	
	OrderDetailCloseClickListener(OrderdetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
