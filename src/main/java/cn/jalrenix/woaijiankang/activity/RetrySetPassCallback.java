/*
 * Retry action for SetPassHandler's failure dialog. It rebuilds the setPwd request from stored
 * preferences and the last entered password, then sends it again.
 */
package cn.jalrenix.woaijiankang.activity;

import java.util.HashMap;
import java.util.Map;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.callback.Callback;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class RetrySetPassCallback implements Callback{
	final SetPassHandler handler;
	
	RetrySetPassCallback(SetPassHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult() {
		PreferenceStore prefs = new PreferenceStore(handler.activity.activity);
        Map<String, String> params = new HashMap<>();
        params.put("f_id", prefs.getString("f_id"));
        // Unlike the first submit in SetPassSubmitClickListener, the retry also sends the stored
        // city_id.
        params.put("city_id", prefs.getString("city_id"));
        // Reads the password that SetPassSubmitClickListener saved on the activity, so the retry
        // resends exactly what was submitted.
        params.put("password", handler.activity.pass);
        ApiBase.requestWithParams(handler.activity.activity, params, "setPwd", "user", 0, handler.activity.handler);
	}
}
