package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

/**
 * Retry path of the load-failure dialog. It requests the unit's departments again with the
 * activity's handler.
 */
final class ReloadDepartmentsCallback implements Callback {
	final DepartmentHandler handler;
	
	ReloadDepartmentsCallback(DepartmentHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult() {
		handler.activity.requestDepList();
	}

}
