/*
 * Sends the collect request for the doctor shown, but only when CommonUtils.checkLogin passes. The
 * reply goes to the activity's handler under code 1, the one case CollectHandler handles.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.HashMap;
import java.util.Map;

final class MarkClickListener implements View.OnClickListener {
	final DoctorjieshaoActivity activity;
	
	MarkClickListener(DoctorjieshaoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (CommonUtils.checkLogin(activity.activity)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("city_id", activity.prefs.getString("city_id"));
			params.put("f_id", activity.prefs.getString("f_id"));
			// type "1" goes with type_id, which is the doctor's id; city_id and f_id come from the
			// stored preferences.
			params.put("type", "1");
			params.put("type_id", activity.docDetal.getDoctor_id());
			ApiBase.requestWithParams(activity.activity, params,
					"doMark", "user",
					1, activity.handler);
		}
	}
}
