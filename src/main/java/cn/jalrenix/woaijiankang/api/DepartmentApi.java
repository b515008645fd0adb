package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.DoctorItem;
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
	 * Page size always comes from AppConfig.pageSize. action_id is passed through as the request
	 * code. A missing f_id is sent as an empty string.
	 */
	public static void requestDoctorList(Context context,int action_id ,String unitId, String depId,String curPage, Handler handler) {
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
		request(context, "dep", "getDocList", action_id, params, false, "getDocList", false,
				handler);
	}

	/**
	 * Doctors are read from data.list. Returns an empty list, never null, for empty input or a
	 * status that is not positive. Entries parsed before a JSON error are kept.
	 */
	public static List<DoctorItem> parseDoctorList(String str) {
		List<DoctorItem> items = new ArrayList<DoctorItem>();
		if (str != null && str.length() > 0) {
			try {
				JSONObject json = new JSONObject(str);
				if (json.getInt("status") > 0 && !json.isNull("data")) {
					JSONArray jsonArray = json.getJSONObject("data").getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						DoctorItem doctorItem = (DoctorItem) parseObject(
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

}
