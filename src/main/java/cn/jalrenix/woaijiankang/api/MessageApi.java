/*
 * Builds the paged message-list request and decodes its response into ThkItem objects, each of
 * which can carry its replies as RelistItem objects. The request reads city_id and f_id from
 * PreferenceStore, with f_id defaulting to an empty string. The parser expects data.total and
 * data.list.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.RelistItem;
import cn.jalrenix.woaijiankang.data.ThkItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageApi extends ApiBase {
	
	/**
	 * 解析消息列表
	 */
	public static List<ThkItem> parseThkList(String result) {
		// Returns null for null or empty input and on any JSONException, discarding items already
		// parsed; returns an empty list when status is not positive.
		List<ThkItem> items = null;
		if (result != null && result.length() > 0) {
			try {
				items = new ArrayList<ThkItem>();
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0) {
					JSONObject data = obj.getJSONObject("data");
					// total is read once and copied onto every item; it stays "0" when absent or
					// null.
					String total = "0";
					if (!data.isNull("total")) {
						total = data.getString("total");
					}

					JSONArray jsonArray = data.getJSONArray("list");

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						ThkItem item = parseObject(object, ThkItem.class);
						item.setTotal(total);
						// An item whose relist key is missing or null keeps whatever relist
						// ThkItem starts with, while an empty array gives it an empty list.
						if (!object.isNull("relist")) {
							List<RelistItem> relist = new ArrayList<RelistItem>();
							JSONArray relistArray = object.getJSONArray("relist");
							for (int j = 0; j < relistArray.length(); j++) {
								RelistItem relistItem = parseObject(relistArray
										.getJSONObject(j), RelistItem.class);
								relist.add(relistItem);
							}
							item.setRelist(relist);
						}
						items.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return items;
	}
	
	
	/**
	 * 获取信息列表
	 */
	public static void requestThkList(Context context, int what,String msgType,
			String msgId,String p,String docId,String depId ,String pageSize,Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", store.getStringOrDefault("f_id", "")));
		params.add(new BasicNameValuePair("msg_type", msgType));
		params.add(new BasicNameValuePair("doc_id", docId));
		params.add(new BasicNameValuePair("dep_id", depId));
		params.add(new BasicNameValuePair("msg_id", msgId));
		// num is always sent as "50", independent of the caller's pageSize, which goes out as
		// psize.
		params.add(new BasicNameValuePair("num", "50"));
		params.add(new BasicNameValuePair("p", p));
		params.add(new BasicNameValuePair("psize", pageSize));
		request(context, "thks", "getThkList", what, params, false,
				"getThkList", false, handler);
	}

}
