/*
 * Builds the home-page news request and turns JSON replies into lists of NewItem. requestIndex
 * gathers form parameters, reading city_id from PreferenceStore, and hands them to the inherited
 * request method. parseAdvList and parseNewsList both read a reply made of a status plus a data
 * object, and differ only in which array under data they walk. Neither parser returns null:
 * missing input or a status that is not positive gives an empty list, and malformed JSON gives
 * whatever was collected before the error.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import cn.jalrenix.woaijiankang.data.NewItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;
import cn.jalrenix.woaijiankang.until.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻中心Api接口
 * 
 */
public final class NewsApi extends ApiBase {

	/**
	 * 首页
	 * @param context
	 * @param what
	 * @param page
	 * @param showDialog
	 * @param h
	 */
	public static void requestIndex(Context context, int what, String page, boolean showDialog, Handler h) {
		// Each value is sent as given, and page stays a string. city_id is whatever
		// PreferenceStore returns for that key, read fresh on every call.
		List<BasicNameValuePair> p = new ArrayList<BasicNameValuePair>();
		p.add(new BasicNameValuePair("cid", "1"));
		p.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store=new PreferenceStore(context);
		p.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		p.add(new BasicNameValuePair("p", page));
		p.add(new BasicNameValuePair("psize", AppConfig.pageSize));
		// The cache key is the same as the action name, getIndex. The showDialog flag is passed
		// through unchanged.
		request(context, "news", "getIndex", what, p, showDialog, "getIndex", false, h);
	}
	
	/**
	 * 解析首页广告列表
	 * @param json
	 * @return
	 */
	public static List<NewItem> parseAdvList(String json) {
		// The list is created before any check, so every exit path returns a non-null list.
		List<NewItem> list = new ArrayList<NewItem>();
		if(json != null && json.length() > 0) {
			try {
				JSONObject jo = new JSONObject(json);
				// A status of zero or less, or a null data, skips parsing and yields the empty
				// list. A missing status key or a missing adv array throws JSONException, which
				// the catch below handles.
				if(jo.getInt("status") > 0 && !jo.isNull("data")) {
					JSONArray ja = jo.getJSONObject("data").getJSONArray("adv");
					int len = ja.length();
					for(int i = 0; i < len; i++) {
						NewItem item = parseObject(ja.getJSONObject(i), NewItem.class);
						list.add(item);
					}
				}
			} catch(JSONException e) {
				// Items added before the error stay in the list, so a failure partway through
				// returns a partial list rather than an empty one.
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * 解析资讯列表
	 * @param json
	 * @return
	 */
	public static List<NewItem> parseNewsList(String json) {
		List<NewItem> list = new ArrayList<NewItem>();
		if(json != null && json.length() > 0) {
			try {
				JSONObject jo = new JSONObject(json);
				if(jo.getInt("status") > 0 && !jo.isNull("data")) {
					// The array is read from data.list, so {"status":1,"data":{"list":[{},{}]}}
					// gives two items.
					JSONArray ja = jo.getJSONObject("data").getJSONArray("list");
					int len = ja.length();
					for(int i = 0; i < len; i++) {
						NewItem item = parseObject(ja.getJSONObject(i), NewItem.class);
						list.add(item);
					}
				}
			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
