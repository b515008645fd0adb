/*
 * Builds the login request from the fixed cid and token, the stored city_id, and the caller's
 * phone and password, and sends it to the "user" module's "doLogin" action.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class LoginApi extends ApiBase {
	
	/**
	 * 登陆
	 */
	public static void requestLogin(Context context,String phone,String password,Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("phone", phone));
		params.add(new BasicNameValuePair("password", password));
		// The reply goes to handler; the literal 1 sits where the list requests pass their
		// caller's what code.
		request(context, "user", "doLogin", 1, params,
				true, "doLogin", false, handler);
		
	}

}
