package cn.jalrenix.woaijiankang.activity;

import java.util.HashMap;
import java.util.Map;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.callback.Callback;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class RetrySetPassCallback implements Callback{
	final SetPassHandler handler;
	
	RetrySetPassCallback(SetPassHandler setpasshandler)
	{
		handler = setpasshandler;
	}

	@Override
	public void onResult() {
		PreferenceStore prefs = new PreferenceStore(handler.activity.activity);
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("f_id", prefs.getString("f_id"));
        hashmap.put("city_id", prefs.getString("city_id"));
        hashmap.put("password", handler.activity.passAgain);
        ApiBase.requestWithParams(handler.activity.activity, hashmap, "setPwd", "user", 0, handler.activity.handler);
	}
}
