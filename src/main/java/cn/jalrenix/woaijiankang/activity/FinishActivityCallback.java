/*
 * Cancel path of the department-load failure dialog: it closes FenYuanActivity instead of
 * retrying.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class FinishActivityCallback implements Callback {
	final DepartmentHandler handler;
	
	FinishActivityCallback(DepartmentHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult() {
		handler.activity.finish();
	}
}
