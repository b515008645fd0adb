/*
 * Decodes a hot-topic response whose data field is an array into Hot objects.
 */
package cn.jalrenix.woaijiankang.api;

import cn.jalrenix.woaijiankang.data.Hot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HotApi extends ApiBase {

	/**
	 * 解析热点
	 */
	public static List<Hot> parseHotList(String result) {
		// There are three outcomes: null for null or empty input and for any JSONException, an
		// empty list when status is not positive or data is null, and otherwise the parsed items.
		List<Hot> items = null;
		if (result != null && result.length() > 0) {
			try {
				items = new ArrayList<Hot>();
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0 && !obj.isNull("data")) {
					JSONArray newsArray = obj.getJSONArray("data");
					for (int i = 0; i < newsArray.length(); i++) {
						Hot item = parseObject(newsArray.getJSONObject(i),
								Hot.class);
						items.add(item);
					}
				}
			} catch (JSONException e) {
				return null;
			}
		}
		return items;
	}

}
