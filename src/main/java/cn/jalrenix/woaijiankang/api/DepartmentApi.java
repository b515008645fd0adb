/*
 * Requests doctor and department lists and parses a nested tree of units, categories and
 * departments. parseUnitList, parseCatList and parseDepList all read data.unit_list from the same
 * shape of reply: each entry has a class_id and a pubcat array, and each pubcat entry has a cat_no
 * and a list of departments. classId picks the unit_list entry and catNo picks the pubcat entry.
 * Doctor lists come separately from getDocList and are read by parseDoctorList.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.CatItem;
import cn.jalrenix.woaijiankang.data.DepItem;
import cn.jalrenix.woaijiankang.data.DoctorItem;
import cn.jalrenix.woaijiankang.data.UnitItem;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DepartmentApi extends ApiBase {

	/**
	 * Page size always comes from AppConfig.pageSize. A missing f_id is sent as an empty string.
	 */
	public static void requestDoctorList(Context context,int what ,String unitId, String depId,String curPage, Handler handler) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("unit_id", unitId));
		params.add(new BasicNameValuePair("dep_id", depId));
		params.add(new BasicNameValuePair("f_id", store.getStringOrDefault("f_id", "")));
		params.add(new BasicNameValuePair("p", curPage));
		params.add(new BasicNameValuePair("psize", AppConfig.pageSize));
		// showDialog and useCache are false, and the caller's what lets its handler tell this
		// reply apart from others.
		request(context, "dep", "getDocList", what, params, false, "getDocList", false,
				handler);
	}

	/**
	 * Never returns null. It returns the doctors found under data.list, an empty list on empty
	 * input, low status or null data, and any items added before a JSON error.
	 */
	public static List<DoctorItem> parseDoctorList(String str) {
		List<DoctorItem> items = new ArrayList<DoctorItem>();
		if (str != null && str.length() > 0) {
			try {
				JSONObject json = new JSONObject(str);
				if (json.getInt("status") > 0 && !json.isNull("data")) {
					JSONArray jsonArray = json.getJSONObject("data").getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						DoctorItem doctorItem = parseObject(
								jsonArray.getJSONObject(i), DoctorItem.class);
						items.add(doctorItem);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/**
	 * 解析单位列表
	 */
	public static List<UnitItem> parseUnitList(String result) {
		// Empty input gives null, but an empty list comes back when status is zero or below or
		// data is null. A JSON error discards partial results and returns null.
		List<UnitItem> items = null;
		if (result != null && result.length() > 0) {
			try {
				items = new ArrayList<UnitItem>();
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0) {
					if (!obj.isNull("data")) {
						JSONObject data = obj.getJSONObject("data");
						JSONArray unitArray = data.getJSONArray("unit_list");
						for (int i = 0; i < unitArray.length(); i++) {
							UnitItem item = parseObject(unitArray.getJSONObject(i),
									UnitItem.class);
							items.add(item);
						}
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
	 * 获取分类列表
	 */
	public static List<CatItem> parseCatList(String result, String classId) {
		List<CatItem> items = null;
		if (result != null && result.length() > 0) {
			try {
				items = new ArrayList<CatItem>();
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0) {
					if (!obj.isNull("data")) {
						JSONObject data = obj.getJSONObject("data");
						JSONArray unitArray = data.getJSONArray("unit_list");
						for (int i = 0; i < unitArray.length(); i++) {
							JSONObject cls = unitArray.getJSONObject(i);
							// Only the first unit_list entry whose class_id equals classId is
							// used. A null classId matches nothing and yields an empty list.
							if (cls.getString("class_id").equals(classId)) {

								JSONArray catArray = cls.getJSONArray("pubcat");

								for (int j = 0; j < catArray.length(); j++) {
									CatItem item = parseObject(
											catArray.getJSONObject(j), CatItem.class);
									items.add(item);
								}
								// Stopping here means later entries with the same class_id are
								// ignored.
								break;
							}

						}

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
	 * 获取科室列表
	 */
	public static List<DepItem> parseDepList(String result, String classId, String catNo) {
		// Unlike parseUnitList and parseCatList, this always returns a list. Null or empty input,
		// no matching class_id or cat_no, or a JSON error gives an empty or partly filled list.
		List<DepItem> items = new ArrayList<DepItem>();
		if (result != null && result.length() > 0) {
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0) {
					if (!obj.isNull("data")) {
						JSONObject data = obj.getJSONObject("data");
						JSONArray unitArray = data.getJSONArray("unit_list");
						for (int i = 0; i < unitArray.length(); i++) {
							JSONObject cls = unitArray.getJSONObject(i);
							if (cls.getString("class_id").equals(classId)) {
								
								JSONArray catArray = cls.getJSONArray("pubcat");

								for (int j = 0; j < catArray.length(); j++) {
									JSONObject cat = catArray.getJSONObject(j);
									// This loop has no break, so if several pubcat entries share
									// catNo, all of their departments are appended in order.
									if (cat.getString("cat_no").equals(catNo)) {
										JSONArray depArray = cat
												.getJSONArray("list");

										for (int k = 0; k < depArray.length(); k++) {
											DepItem item = parseObject(
													depArray.getJSONObject(k),
													DepItem.class);
											items.add(item);
										}
									}
								}
								break;
							}

						}

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return items;
	}

	/**
	 * 获取分诊列表
	 */
	public static void requestDepList(Context context, String unit_id,
			Handler handler) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("unit_id", unit_id));
		// useCache is true and the cache key does not include unit_id. Once a getDepList cache
		// file exists, its contents are sent under what 2 for any unit_id, without a request.
		request(context, "dep", "getDepList", 2, params,
				false, "getDepList", true, handler);
	}
	
	/**
	 * 获取预约候诊时间
	 */
	public static String parseYuyueTime(String result) {
		// Returns data.yuyue_time when present, and an empty string when status is zero or below
		// or data or yuyue_time is null. Returns null for empty input or a JSON error.
		if (result != null && result.length() > 0) {
			String time = "";
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0) {
					if (!obj.isNull("data")) {
						JSONObject data = obj.getJSONObject("data");
						if (!data.isNull("yuyue_time")) {
							return data.getString("yuyue_time");
						}
					}
				}
				return time;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
