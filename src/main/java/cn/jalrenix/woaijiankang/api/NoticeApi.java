/*
 * Parses the system notice reply into NoticeItem objects. It reads the syst array inside the data
 * object when status is positive, and on a JSON error it returns whatever was collected, possibly
 * nothing.
 */
package cn.jalrenix.woaijiankang.api;

import cn.jalrenix.woaijiankang.data.NoticeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeApi extends ApiBase {

	/**
	 * 解析系统消息
	 * @param json
	 * @return
	 */
	public static List<NoticeItem> parseNotices(String json) {
		List<NoticeItem> list = new ArrayList<NoticeItem>();
		// Unlike the NewsApi parsers there is no length check first, so an empty string fails in
		// the JSONObject constructor, lands in the catch and gives an empty list.
		try {
			JSONObject jo = new JSONObject(json);
			if(jo.getInt("status") > 0 && !jo.isNull("data")) {
				JSONArray ja = jo.getJSONObject("data").getJSONArray("syst");
				int len = ja.length();
				for(int i = 0; i < len; i++) {
					NoticeItem item = parseObject(ja.getJSONObject(i), NoticeItem.class);
					list.add(item);
				}
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
