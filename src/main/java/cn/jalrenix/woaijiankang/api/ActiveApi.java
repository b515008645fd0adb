/*
 * Builds the paged request for active notices and turns its JSON reply into ActiveItem objects.
 * requestActiveList passes its parameters to ApiBase.request with the notice module and the active
 * action. The reply reaches the caller's handler under the given what, and parseActiveList is then
 * applied to the reply text.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.ActiveItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveApi extends ApiBase {
	/**
	 * Requests one page of active notices. city_id and f_id are read from stored preferences.
	 */
	public static void requestActiveList(Context context,int what,String curPage,String pageSize,Handler handler) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", store.getString("f_id")));
		params.add(new BasicNameValuePair("p", curPage));
		params.add(new BasicNameValuePair("psize", pageSize));
		// showDialog and useCache are both false, so a cache file under the key active is never
		// read here and every call goes to RequestTask.
		request(context, "notice", "active", what, params, false,
				"active", false, handler);
	}
	

	
	/**
	 * Never returns null. Empty input, a status of zero or below, or a JSON error returns the list
	 * built so far, which can be partly filled if the error hits mid-array. data must be a JSON
	 * array, because there is no isNull check before reading it.
	 */
	public static List<ActiveItem> parseActiveList(String str) {
		List<ActiveItem> items = new ArrayList<ActiveItem>();
		if (str != null && str.length() > 0) {
			try {
				JSONObject json= new JSONObject(str);
				// 根据status来
				if (json.getInt("status") > 0) {
					JSONArray jsonArray = json.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						// 对每一项item解析获取解析item
						ActiveItem item = parseObject(jsonArray.getJSONObject(i),
								ActiveItem.class);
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
