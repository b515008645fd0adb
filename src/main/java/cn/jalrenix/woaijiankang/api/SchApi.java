/*
 * Requests the detail slots of one schedule and parses the reply. requestSchDetail sends unit_id,
 * sch_id and the stored city_id through the inherited request method, with request code 1 and a
 * progress dialog. parseSchDetails expects data itself to be an array, unlike the news parsers,
 * which read an array nested in a data object. A null result means the input was missing or the
 * JSON was bad, while an empty list means status was not positive or data was null.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.SchDetlItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约挂号接口
 *
 */
public final class SchApi extends ApiBase {

	/**
	 * 排班详情
	 * @param context
	 * @param unit_id
	 * @param sch_id
	 * @param h
	 */
	public static void requestSchDetail(Context context, String unit_id, String sch_id, Handler h) {
		List<BasicNameValuePair> p = new ArrayList<BasicNameValuePair>();
		p.add(new BasicNameValuePair("cid", "1"));
		p.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store=new PreferenceStore(context);
		p.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		p.add(new BasicNameValuePair("unit_id", unit_id));
		p.add(new BasicNameValuePair("sch_id", sch_id));
		// The request code is fixed at 1, and the progress dialog is shown.
		request(context, "sch", "getSchDetl", 1, p, true, "getSchDetl", false, h);
	}
	
	/**
	 * 解析排班详情，解析失败时返回null
	 * @param json
	 * @return
	 */
	public static List<SchDetlItem> parseSchDetails(String json) {
		if(json != null && json.length() > 0) {
			try {
				// The list is created inside the try, so a JSONException discards any partial
				// results and the method falls through to return null.
				List<SchDetlItem> list = new ArrayList<SchDetlItem>();
				JSONObject jo = new JSONObject(json);
				if(jo.getInt("status") > 0 && !jo.isNull("data")) {
					// data is read directly as an array, as in {"status":1,"data":[{},{}]}, which
					// gives two items. If data is an object instead, this throws and the method
					// returns null.
					JSONArray ja = jo.getJSONArray("data");
					int len = ja.length();
					for(int i = 0; i < len; i++) {
						SchDetlItem item = parseObject(ja.getJSONObject(i), SchDetlItem.class);
						list.add(item);
					}
				}
				// Reached with an empty list when status is zero or less or data is null, which
				// keeps that outcome apart from the null returned on failure.
				return list;
			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
