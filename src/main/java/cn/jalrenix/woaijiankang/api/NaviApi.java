/*
 * Builds the department-list request for a category from the fixed cid and token, the stored
 * city_id, and the caller's cat_id and cat_no. It sends the request to the "navi" module's
 * "getDepList" action, and the reply goes to handler.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class NaviApi extends ApiBase {
	
	/**
	 * 获取科室列表
	 */
	public static void requestNaviDepList(Context context, String cat_id, String catNo,
			Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("cat_id", cat_id));
		params.add(new BasicNameValuePair("cat_no", catNo));
		// The literal 1 sits where the other requests pass their caller's what code.
		request(context, "navi", "getDepList", 1, params,
				true, "getDepList", false, handler);
	}

}
