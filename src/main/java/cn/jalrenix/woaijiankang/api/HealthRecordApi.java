/*
 * Reads health records from the local HealthStore and decodes server health responses into
 * GetHealthItem groups. Each group pairs a time-like key with a list of HealthItem.
 * parseHealthRecords also writes each group's raw list JSON to HealthStore through saveRecord, and
 * loadHealthItems reads stored strings back and splits them, so the two methods share that store.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;

import cn.jalrenix.woaijiankang.data.GetHealthItem;
import cn.jalrenix.woaijiankang.data.HealthItem;
import cn.jalrenix.woaijiankang.db.HealthStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HealthRecordApi extends ApiBase {
	
	/**
	 * Returns null, not an empty list, when the store has no records for time, so callers must
	 * check for null.
	 */
	public static List<GetHealthItem> loadHealthItems(Context context,String time) {
		HealthStore store = new HealthStore(context);
		List<String> records = store.loadRecords(time);
		if(records.size()!=0) {
			 List<GetHealthItem> items = new ArrayList<GetHealthItem>();
			 for(int i=0;i<records.size();i++) {
				 // each record is stored as "time|json"
				 String[] strs = records.get(i).split("\\|");
					GetHealthItem item = new GetHealthItem();
					item.setHealthItem(parseHealthItems(strs[1]));
					item.setTime(strs[0]);
				    items.add(item);
			 }
			 return items;
		}
		return null;
	}
	
	/**
	 * 解析健康信息
	 */
	private static List<HealthItem> parseHealthItems(String result) {
		// A parse failure is only printed, and the items decoded so far are returned.
		List<HealthItem> items = new ArrayList<HealthItem>();
		if (result != null && result.length() > 0) {
			try {
				JSONArray array = new JSONArray(result);
				for (int i = 0; i < array.length(); i++) {
					JSONObject healthObject = (JSONObject)array.get(i);
					HealthItem item = parseObject(healthObject, HealthItem.class);
					items.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}
	
	/**
	 * 解析获取的健康信息
	 */
	public static List<GetHealthItem> parseHealthRecords(Context context, String result) {
		List<GetHealthItem> items = new ArrayList<GetHealthItem>();
		if (result != null && result.length() > 0) {
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0) {
					JSONArray jsonArray = obj.getJSONArray("data");
					HealthStore store = new HealthStore(context);
					for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							GetHealthItem item = new GetHealthItem();
							List<HealthItem> healthItems = new ArrayList<HealthItem>();
							// notice_id serves both as the group's time value and as the key
							// passed when storing the raw list string.
							item.setTime(jsonObject.getString("notice_id"));
							store.saveRecord(jsonObject.getString("list"), jsonObject.getString("notice_id"));
							JSONArray healthArray = jsonObject.getJSONArray("list");
							for (int j = 0; j < healthArray.length(); j++) {
								healthItems.add(parseObject(healthArray.getJSONObject(j), HealthItem.class));
							}
							item.setHealthItem(healthItems);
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
