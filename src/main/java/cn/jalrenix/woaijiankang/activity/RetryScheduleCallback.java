/*
 * Retry action for ScheduleDetailHandler's failure dialog: requests the schedule details again for
 * the activity's unitId and schId, and the reply goes to the activity's handler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.SchApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class RetryScheduleCallback implements Callback{
	final ScheduleDetailHandler handler;
	
	RetryScheduleCallback(ScheduleDetailHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult() {
				 SchApi.requestSchDetail( handler.activity.activity, handler.activity.unitId, handler.activity.schId, handler.activity.handler); 
	}
}
