/*
 * Requests the user's marked items through the getMarkList action of the user module, and maps the
 * reply's data array to CollectionItem objects.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.CollectionItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CollectionApi extends ApiBase {
	public static void requestCollections(Context context,Handler handler) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store=new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id",store.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", store.getStringOrDefault("f_id", "")));
		// type 1, page 1 and psize 100 are fixed, so every call asks for the same first page of
		// size 100.
		params.add(new BasicNameValuePair("type", "1"));
		params.add(new BasicNameValuePair("p", "1"));
		params.add(new BasicNameValuePair("psize", "100"));
		// The reply always arrives under what 1, with showDialog true and no cache read.
		request(context, "user", "getMarkList", 1, params, true,
				"getMarkList", false, handler);
	}
	
	/**
	 * Returns null on null or empty input or on a JSON error. A status of zero or below, or null
	 * data, gives an empty list.
	 */
	public static List<CollectionItem> parseCollectionList(String str) {
		if (str != null && str.length() > 0) {
			List<CollectionItem> items = new ArrayList<CollectionItem>();
			try {
				JSONObject json = new JSONObject(str);
				//根据status来
				if (json.getInt("status") > 0&&!json.isNull("data")) {
					JSONArray jsonArray = json.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						// 对每一项item解析获取解析item
						CollectionItem item = parseObject(
								jsonArray.getJSONObject(i), CollectionItem.class);
						items.add(item);
					}
				}
				return items;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
