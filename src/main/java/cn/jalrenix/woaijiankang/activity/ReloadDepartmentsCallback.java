package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.CityApi;
import cn.jalrenix.woaijiankang.callback.Callback;

/**
 * Retry path of the load-failure dialog. It requests the city data again with the activity's
 * handler.
 */
final class ReloadDepartmentsCallback implements Callback {
	final DepartmentHandler handler;
	
	ReloadDepartmentsCallback(DepartmentHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult() {
		CityApi.requestCities(handler.activity.activity, handler.activity.handler);
	}

}
