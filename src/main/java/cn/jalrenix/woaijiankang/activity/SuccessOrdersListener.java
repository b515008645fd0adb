package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

/**
 * "我的订单": opens the pending appointments (type "1", 待就诊), where the new booking is listed.
 */
final class SuccessOrdersListener implements View.OnClickListener {
	final SuccessActivity activity;
	
	SuccessOrdersListener(SuccessActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, WaitDoListActivity.class);
		intent.putExtra("type", "1");
		activity.startActivity(intent);
	}
}
