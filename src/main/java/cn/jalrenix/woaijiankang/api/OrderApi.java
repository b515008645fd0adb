package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderApi extends ApiBase {

	/**
	 * On success, returns order_no, phone and tips joined by commas, e.g. "A1,123,ok". Otherwise
	 * it shows msg as a toast and returns an empty string. msg must be present even on success, or
	 * null is returned.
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

}
