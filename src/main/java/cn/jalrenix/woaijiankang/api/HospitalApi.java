/*
 * Decodes hospital and area responses into HospitalItem and AreaItem objects, and builds the
 * request for one hospital's detail. Each parser checks for a positive status and a non-null data
 * field before reading deeper. When those checks or the JSON parse fail, it returns null for the
 * single hospital or an empty list for the list parsers.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.AreaItem;
import cn.jalrenix.woaijiankang.data.HospitalItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HospitalApi extends ApiBase {

	/**
	 * 解析医院信息
	 */
	public static HospitalItem parseHospital(String result) {
		// Stays null on empty input, a bad status, missing data or a JSONException, so callers
		// must check for null.
		HospitalItem hospitalItem = null;
		if (result != null && result.length() > 0) {
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0 && !obj.isNull("data")) {
					obj = obj.getJSONObject("data");
					hospitalItem = parseObject(obj, HospitalItem.class);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return hospitalItem;
	}

	/**
	 * 解析医院列表
	 */
	public static List<HospitalItem> parseHospitalList(String result,
			String areaId) {
		List<HospitalItem> items = new ArrayList<HospitalItem>();
		if (result != null && result.length() > 0) {
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0 && !obj.isNull("data")) {
					obj = obj.getJSONObject("data");
					obj = obj.getJSONObject("list");
					// The list object is keyed by area id: for areaId "3" only the array under
					// list["3"] is read, and a missing key throws JSONException, which gives an
					// empty list.
					JSONArray jsonArray = obj.getJSONArray(areaId);
					for (int i = 0; i < jsonArray.length(); i++) {
						HospitalItem item = parseObject(jsonArray
								.getJSONObject(i), HospitalItem.class);
						items.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/**
	 * 获取医院详情
	 */
	public static void requestUnitDetail(Context context, String unit_id,
			Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("unit_id", unit_id));
		// unit_id is appended to the "getUnitDetal" argument, so detail requests for different
		// hospitals pass distinct keys; the literal 1 sits where other methods pass their caller's
		// what code.
		request(context, "unit", "getUnitDetal", 1, params, true,
				"getUnitDetal" + unit_id, true, handler);
	}

	/**
	 * 解析地区列表
	 */
	public static List<AreaItem> parseAreaList(String result) {
		List<AreaItem> items = new ArrayList<AreaItem>();
		if (result != null && result.length() > 0) {
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0 && !obj.isNull("data")) {
					obj = obj.getJSONObject("data");
					JSONArray jsonArray = obj.getJSONArray("area");
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = parseObject(jsonArray.getJSONObject(i),
								AreaItem.class);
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
