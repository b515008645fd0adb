/*
 * Requests the city list and maps its data array to CityItem objects.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.CityItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区API请求和解析
 */
public final class CityApi extends ApiBase {

	public static void requestCities(Context context, Handler handler) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		// The reply always arrives under what 1, with showDialog true and no cache read.
		request(context, "base", "getCity", 1, params, true, "getCity", false, handler);
	}

	/**
	 * Returns null for null or empty input or a JSON error. Returns an empty list when status is
	 * zero or below or data is null, and otherwise one CityItem per array entry.
	 */
	public static List<CityItem> parseCityList(String str) {
		if (str != null && str.length() > 0) {
			List<CityItem> items = new ArrayList<CityItem>();
			try {
				JSONObject json = new JSONObject(str);
				if (json.getInt("status") > 0 && !json.isNull("data")) {
					JSONArray jsonArray = json.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						CityItem item = parseObject(
								jsonArray.getJSONObject(i), CityItem.class);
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
