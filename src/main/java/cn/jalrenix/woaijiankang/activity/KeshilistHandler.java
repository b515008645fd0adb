/*
 * On message 1 with a non-empty reply, replaces KeshilistActivity's hospital list with the parsed
 * reply and notifies the adapter. Empty replies and other message codes leave the list unchanged.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.HospitalListApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class KeshilistHandler extends Handler {
	final KeshilistActivity activity;

	KeshilistHandler(
			KeshilistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (!CommonUtils.isEmpty((String) message.obj)) {
				activity.hospitalItems = HospitalListApi
						.parseHospitalList((String) message.obj);
				activity.adapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}
}
