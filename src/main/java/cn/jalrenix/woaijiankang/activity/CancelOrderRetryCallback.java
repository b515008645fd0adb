/*
 * Resends the same cancel-order request as CancelOrderConfirmCallback, with the same parameters.
 * It runs when the user accepts the retry dialog that OrderDetailHandler shows after an empty or
 * unreadable reply.
 */
package cn.jalrenix.woaijiankang.activity;

import java.util.HashMap;
import java.util.Map;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.callback.Callback;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class CancelOrderRetryCallback implements Callback {
	
	final OrderDetailHandler handler;
	
	CancelOrderRetryCallback(OrderDetailHandler handler){
		this.handler =handler;
	}

	@Override
	public void onResult() {
		PreferenceStore store = new PreferenceStore(handler.activity.context);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", store.getString("f_id"));
		params.put("city_id", store.getString("city_id"));
		// The order number is read from the activity's orderItem when the retry runs.
		params.put("order_id", handler.activity.orderItem.getOrder_no());

		ApiBase.requestWithParams(handler.activity.context, params, "cancelOrder", "order", 0, handler.activity.handler);

	}
	
}
