/*
 * Handles the department navigation reply for KeshifenleiActivity, posted as message 1. On success
 * it sets the activity's mode from data.type, appends each dep entry to depItems and each unit
 * entry to hospitalItems, then refreshes the adapter. An empty reply opens a confirm dialog that
 * can reissue the request through KeshifenleiRetryCallback.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.data.DepItem;
import cn.jalrenix.woaijiankang.data.HospitalItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class KeshifenleiHandler extends Handler {
	final KeshifenleiActivity activity;

	KeshifenleiHandler(KeshifenleiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (!CommonUtils.isEmpty((String) message.obj)) {
				try {
					JSONObject reply = new JSONObject((String) message.obj);
					int status = reply.getInt("status");
					if (status > 0) {
						if (!reply.isNull("data")) {
							JSONObject data = reply.getJSONObject("data");
							// getString throws if type is missing, so a reply without it ends in
							// the catch and nothing is added.
							activity.mode = data.getString("type");
							if (!data.isNull("dep")) {
								JSONArray deps = data.getJSONArray("dep");
								for (int i = 0; i < deps.length(); i++) {
									JSONObject jsonObject = deps
											.getJSONObject(i);
									DepItem dep = ApiBase.parseObject(jsonObject,
											DepItem.class);
									// Entries are appended, not replaced, so a second successful
									// reply adds its entries after the existing ones.
									activity.depItems.add(dep);
								}
							}
							if (!data.isNull("unit")) {
								JSONArray units = data.getJSONArray("unit");
								for (int i = 0; i < units.length(); i++) {
									JSONObject jsonObject = units
											.getJSONObject(i);
									HospitalItem hos = ApiBase.parseObject(jsonObject,
											HospitalItem.class);
									activity.hospitalItems.add(hos);
								}
							}
							// The adapter is notified only when data is present, after both arrays
							// have been read.
							activity.adapter.notifyDataSetChanged();

						}
					}
				} catch (JSONException e) {
					// A parse error is only printed. No retry dialog is offered in that case.
					e.printStackTrace();
				}
			} else {
				CommonUtils
						.showConfirmDialog(activity.self, "加载失败，是否重新加载?", "提示", "确定",
								"取消", new KeshifenleiRetryCallback(this));
			}
			break;
		default:
			break;
		}
	}
}
