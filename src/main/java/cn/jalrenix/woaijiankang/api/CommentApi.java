/*
 * Builds the request parameters for fetching paged comments on a news item or an illness, and
 * turns a comment response into PinglunItem objects. Both request methods put the fixed cid and
 * token plus city_id and f_id read from PreferenceStore in front of their own id and paging
 * values. They then hand these to the inherited request together with the Handler that gets the
 * reply. parseCommentList is the decoding side and expects a status field and a data object
 * holding count and list.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.PinglunItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentApi extends ApiBase {

	/**
	 * 解析评论列表
	 */
	public static List<PinglunItem> parseCommentList(String result) {
		// This list is returned empty for null or empty input or a non-positive status; on a
		// JSONException it holds whatever items were read before the failure.
		List<PinglunItem> items = new ArrayList<PinglunItem>();
		if (result != null && result.length() > 0) {
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") > 0) {
					JSONObject data = obj.getJSONObject("data");
					// The total comes once per response and is copied onto every item, so a caller
					// can read it from any element; it stays "0" when data.count is absent or
					// null.
					String count = "0";
					if (!data.isNull("count")) {
						count = data.getString("count");
					}

					JSONArray jsonArray = data.getJSONArray("list");

					for (int i = 0; i < jsonArray.length(); i++) {
						PinglunItem item = parseObject(jsonArray.getJSONObject(i),
								PinglunItem.class);
						item.setCount(count);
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
	 * 获取评论列表
	 */
	public static void requestComment(Context context, int what, String newsId, String p,
			String num, Handler handler) {

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", store.getString("f_id")));
		params.add(new BasicNameValuePair("new_id", newsId));
		params.add(new BasicNameValuePair("p", p));
		params.add(new BasicNameValuePair("psize", num));
		request(context, "news", "getComment", what, params, false,
				"getComment", false, handler);
	}

	/**
	 * 获取疾病评论列表
	 */
	public static void requestIllComment(Context context, int what, String illId, String p,
			String num, Handler handler) {

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(context);
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", store.getString("f_id")));
		params.add(new BasicNameValuePair("ill_id", illId));
		params.add(new BasicNameValuePair("p", p));
		params.add(new BasicNameValuePair("psize", num));
		// Same parameter layout as requestComment, but it sends ill_id to the "ill" module instead
		// of new_id to "news".
		request(context, "ill", "getComment", what, params, false,
				"getComment", false, handler);
	}

}
