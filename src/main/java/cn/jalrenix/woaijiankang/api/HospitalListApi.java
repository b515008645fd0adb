/*
 * Turns a response whose data field is a bare array of hospitals into HospitalItem objects,
 * returning an empty list on a non-positive status, null data or a JSON error.
 */
package cn.jalrenix.woaijiankang.api;

import cn.jalrenix.woaijiankang.data.HospitalItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HospitalListApi extends ApiBase {
	
	/**
	 * 解析医院列表
	 */
	public static List<HospitalItem> parseHospitalList(String result){
		// Unlike HospitalApi.parseHospitalList, the input is not checked for null or empty first.
		List<HospitalItem> items = new ArrayList<HospitalItem>();
		try {
			JSONObject obj = new JSONObject(result);
			if (obj.getInt("status") > 0 && !obj.isNull("data")) {
				JSONArray data = obj.getJSONArray("data");
				for(int i=0;i<data.length();i++) {
					HospitalItem item = parseObject(data.getJSONObject(i), HospitalItem.class);
					items.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}

}
