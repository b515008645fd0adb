/*
 * Requests one doctor's detail and parses either that detail or the doctor's schedule.
 * parseDocDetail maps data through parseObject. parseSchedule builds each SchItem by hand so that
 * it can flatten the sch array into one string.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.DocDetal;
import cn.jalrenix.woaijiankang.data.SchItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocApi extends ApiBase {
	public static void requestDocDetail(Context context,String unitId,String  depId,String  docId, Handler handler) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store=new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id",store.getString("city_id")));
		params.add(new BasicNameValuePair("unit_id", unitId));
		params.add(new BasicNameValuePair("dep_id", depId));
		params.add(new BasicNameValuePair("f_id", store.getStringOrDefault("f_id", "")));
		params.add(new BasicNameValuePair("doc_id", docId));
		// The reply always arrives under what 1, with showDialog true and no cache read.
		request(context, "doc", "getDocDetal", 1, params, true,
				"getDocDetal", false, handler);
	}

	/**
	 * Returns null for empty input or a JSON error, and a default DocDetal when status is zero or
	 * below or data is null.
	 */
	public static DocDetal parseDocDetail(String str) {
		if (str != null && str.length() > 0) {
			DocDetal detail = new DocDetal();
			try {
				JSONObject json = new JSONObject(str);
				//根据status来
				if (json.getInt("status") > 0&&!json.isNull("data")) {
					JSONObject jsonObject = json.getJSONObject("data");
					detail = parseObject(
							jsonObject, DocDetal.class);
				}
				return detail;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Always returns a list, which is empty on bad input or low status. Each entry of data.list
	 * becomes one SchItem, and a field stays unset when its key is null.
	 */
	public static  List<SchItem> parseSchedule(String str) {
		List<SchItem> items = new ArrayList<SchItem>();
		if (str != null && str.length() > 0) {
			try {
				JSONObject json = new JSONObject(str);
				if (json.getInt("status") > 0&&!json.isNull("data")) {
					// json is reassigned to data, so the reads below are relative to data.
					json = json.getJSONObject("data");
					JSONArray jsonArray = json.getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						SchItem schitem = new SchItem();
						if (!jsonObject.isNull("date")) {
							schitem.setDate(jsonObject.getString("date"));
						}
						// 设置sch，各项以"|"连接
						if (!jsonObject.isNull("sch")) {
							JSONArray schArray = jsonObject.getJSONArray("sch");
							String joined = "";
							for (int j = 0; j < schArray.length(); j++) {
								joined = joined + schArray.get(j) + "|";
							}
							// The trailing separator is cut off: sch [1, 0] builds "1|0|" and is
							// stored as "1|0", while an empty array stays empty.
							schitem.setSch(joined.length() > 0 ? joined.substring(0, joined.length() - 1) : joined);
						}

						if (!jsonObject.isNull("y_state")) {
							schitem.setY_state(jsonObject.getString("y_state"));
						}
						if (!jsonObject.isNull("y_tips")) {
							schitem.setY_tips(jsonObject.getString("y_tips"));
						}
						items.add(schitem);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;

	}
}
