/*
 * On message 2 with a non-empty reply, rebuilds KeshiActivity's department list by parsing the
 * reply with the activity's classId and catNo, then refreshes its adapter. Empty replies and other
 * codes are ignored.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.DepartmentApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class KeshiHandler extends Handler {
	final KeshiActivity activity;

	KeshiHandler(KeshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 2:
				if (!CommonUtils.isEmpty((String) message.obj)) {
					activity.items = DepartmentApi.parseDepList((String) message.obj,
							activity.classId, activity.catNo);
					activity.adapter.notifyDataSetChanged();
				}
				break;

			default:
				break;
		}
	}
}
