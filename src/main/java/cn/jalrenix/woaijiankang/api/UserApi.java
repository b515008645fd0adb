/*
 * Builds three user-module requests (user info, user type and home page) and maps replies to User
 * objects. Every request here sends cid, token, and city_id and f_id from preferences. Each one
 * asks for a dialog, skips the cache and reports under what 1, so a handler that issues more than
 * one of them sees the same code for each.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.User;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息的api、
 * 
 */
public final class UserApi extends ApiBase {

	/**
	 * 请求用户信息方法
	 * 
	 * @param context
	 * @param handler
	 */
	public static void requestUserInfo(Context context, Handler handler) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", store.getString("f_id")));

		// type 0 is the only difference from requestUserType, which sends type 1 to the same
		// getUserInfo action and cache key.
		params.add(new BasicNameValuePair("type", "0"));
		request(context, "user", "getUserInfo", 1, params, true, "getUserInfo",
				false, handler);
	}

	public static void requestUserType(Context context, Handler handler) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", store.getString("f_id")));
		params.add(new BasicNameValuePair("type", "1"));
		request(context, "user", "getUserInfo", 1, params, true, "getUserInfo",
				false, handler);
	}

	// 获取主页面信息
	public static void requestHome(Context context, Handler handler) {
		// Unlike the two getUserInfo requests, this one sends no type parameter.
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", store.getString("f_id")));
		request(context, "user", "getHome", 1, params, true, "getHome", false,
				handler);
	}

	/**
	 * Returns null unless status is positive and data is a JSON object. A JSON error, or a User
	 * that cannot be instantiated, also gives null.
	 */
	public static User parseUser(String str) {
		User item = null;
		if (str != null && str.length() > 0) {
			try {
				JSONObject json = new JSONObject(str);
				if (json.getInt("status") > 0 && !json.isNull("data")) {
					item = parseObject(json.getJSONObject("data"), User.class);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return item;
	}

	/**
	 * Never returns null. Here data must be an array, not an object as in parseUser, and a JSON
	 * error returns whatever was added before it.
	 */
	public static List<User> parseUserList(String str) {
		List<User> items = new ArrayList<User>();
		if (str != null && str.length() > 0) {
			try {
				JSONObject json = new JSONObject(str);
				if (json.getInt("status") > 0 && !json.isNull("data")) {
					JSONArray jsonArray = json.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						User item = parseObject(
								jsonArray.getJSONObject(i), User.class);
						items.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

}
