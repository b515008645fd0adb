/*
 * Resends the password change when the user accepts the retry offered by PasswordModifyHandler. It
 * rebuilds the request from the stored f_id and city_id plus the old and new passwords kept on the
 * activity. It then posts to updPwd with code 0, the code that handler switches on.
 */
package cn.jalrenix.woaijiankang.activity;

import java.util.HashMap;
import java.util.Map;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.callback.Callback;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class PasswordModifyRetryCallback implements Callback {
	
	final PasswordModifyHandler handler;
	
	PasswordModifyRetryCallback(PasswordModifyHandler handler){
		this.handler = handler;
	}

	@Override
	public void onResult() {
		PreferenceStore store = new PreferenceStore(handler.activity.activity);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", store.getString("f_id"));
		params.put("city_id", store.getString("city_id"));
		// Both passwords are read from the activity's fields at the moment of the retry.
		params.put("oldpwd", handler.activity.oldPwd);
		params.put("newpwd", handler.activity.newPwd);

		ApiBase.requestWithParams(handler.activity.activity, params, "updPwd", "user", 0, handler.activity.handler);

	}
	
}
