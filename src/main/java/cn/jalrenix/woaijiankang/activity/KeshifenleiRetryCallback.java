/*
 * Passed to the failure dialog by KeshifenleiHandler. onResult sends the navigation department
 * request again with the activity's catId and catNo, and the reply goes to the activity's handler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.NaviApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class KeshifenleiRetryCallback implements Callback {
	final KeshifenleiHandler handler;

	KeshifenleiRetryCallback(KeshifenleiHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult() {
		NaviApi.requestNaviDepList(handler.activity.self, handler.activity.catId,
				handler.activity.catNo, handler.activity.handler);
	}
}
