/*
 * Parses the result of placing a booking, requests the user's booking list, and maps that list's
 * data array to UserYuYueItem objects. parseOrderResult can show a Toast, so it needs a Context
 * and a thread able to show one.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.data.UserYuYueItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约挂号Api类
 *
 */
public final class OrderApi extends ApiBase {

	/**
	 * Returns "order_no,phone,tips" when status is positive and data is present, and an empty
	 * string when status is positive but data is null. Any other status shows msg in a long Toast
	 * and returns an empty string. Returns null for empty input or a JSON error, which includes a
	 * missing status or msg, since msg is read even on success.
	 */
	public static String parseOrderResult(Context context, String str) {
		if (str != null && str.length() > 0) {
			try {
				JSONObject json = new JSONObject(str);
				int code = json.getInt("status");
				String msg = json.getString("msg");
				String items = "";
				// 根据status来
				if (code > 0) {
					if (!json.isNull("data")) {
						json = json.getJSONObject("data");
						// 订单号,联系方式,提示
						items = json.getString("order_no") + "," + json.getString("phone") + ","
								+ json.getString("tips");
					}
					return items;
				}
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				return items;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 我的挂号订单
	 * @param context
	 * @param what
	 * @param type
	 * @param page
	 * @param size
	 * @param h
	 */
	public static void requestList(Context context, int what, String type, String page, String size, Handler h) {
		// f_id is taken from the stored preferences along with city_id.
		List<BasicNameValuePair> p = new ArrayList<BasicNameValuePair>();
		p.add(new BasicNameValuePair("cid", "1"));
		p.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store=new PreferenceStore(context);
		p.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		p.add(new BasicNameValuePair("f_id", store.getString("f_id")));
		// type, page and size are forwarded unchanged, so the caller picks which kind of order
		// list and which page to get.
		p.add(new BasicNameValuePair("type", type));
		p.add(new BasicNameValuePair("p", page));
		p.add(new BasicNameValuePair("psize", size));
		// This passes false where NewsApi passes showDialog, so callers cannot turn it on here.
		request(context, "order", "getList", what, p, false, "getList", false, h);
	}
	
	/**
	 * 解析我的预约挂号订单
	 * @param json
	 * @return
	 */
	public static List<UserYuYueItem> parseAppointments(String json) {
		// Never returns null. data must be an array, and a null or missing data raises a JSON
		// error that yields the empty list.
		List<UserYuYueItem> list = new ArrayList<UserYuYueItem>();
		if(json != null && json.length() > 0) {
			try {
				JSONObject jo = new JSONObject(json);
				if(jo.getInt("status") > 0) {
					JSONArray ja = jo.getJSONArray("data");
					int len = ja.length();
					for(int i = 0; i < len; i++) {
						UserYuYueItem item = parseObject(ja.getJSONObject(i), UserYuYueItem.class);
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
