/*
 * Sends the cancel-order request once the user confirms. It reads f_id and city_id from
 * PreferenceStore and adds the order number of the order on screen. It then calls ApiBase with the
 * cancelOrder action and code 0, so the reply reaches the activity's handler.
 */
package cn.jalrenix.woaijiankang.activity;

import java.util.HashMap;
import java.util.Map;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.callback.Callback;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class CancelOrderConfirmCallback implements Callback {
	
	final CancelOrderClickListener owner;
	
	CancelOrderConfirmCallback(CancelOrderClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onResult() {
		PreferenceStore store = new PreferenceStore(owner.activity.context);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", store.getString("f_id"));
		params.put("city_id", store.getString("city_id"));
		params.put("order_id", owner.activity.orderItem.getOrder_no());

		// Code 0 is the message code that OrderDetailHandler switches on for the cancel reply.
		ApiBase.requestWithParams(owner.activity.context, params, "cancelOrder", "order", 0, owner.activity.handler);

	}
	
}
