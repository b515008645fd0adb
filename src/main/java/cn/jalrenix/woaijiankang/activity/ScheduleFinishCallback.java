/*
 * Cancel action for ScheduleDetailHandler's failure dialog: closes the schedule detail activity.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class ScheduleFinishCallback implements Callback{
	final ScheduleDetailHandler handler;
	
	ScheduleFinishCallback(ScheduleDetailHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult() {
		handler.activity.finish();
	}
}
