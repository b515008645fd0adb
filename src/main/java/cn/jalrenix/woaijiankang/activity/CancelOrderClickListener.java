/*
 * Asks the user to confirm cancelling the appointment shown in OrderdetailActivity. It hands
 * CancelOrderConfirmCallback to the dialog, and that callback sends the cancel request.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.until.CommonUtils;

final class CancelOrderClickListener implements View.OnClickListener {
	
	final OrderdetailActivity activity;
	
	CancelOrderClickListener(OrderdetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		CommonUtils.showConfirmDialog(activity.context, "确定要取消预约吗？", "提示", "确定", "取消", new CancelOrderConfirmCallback(this));
	}
	
}
