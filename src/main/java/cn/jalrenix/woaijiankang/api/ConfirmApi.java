/*
 * Turns confirmation reply text into a DoConfirm object or a list of MemberItem objects through
 * parseObject.
 */
package cn.jalrenix.woaijiankang.api;

import cn.jalrenix.woaijiankang.data.DoConfirm;
import cn.jalrenix.woaijiankang.data.MemberItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmApi extends ApiBase {

	/**
	 * Returns null for empty input or a JSON error, and a default-constructed DoConfirm when
	 * status is zero or below or data is null. Otherwise it returns parseObject's result, which is
	 * itself null if DoConfirm cannot be instantiated.
	 */
	public static DoConfirm parseConfirm(String str) {
		if (str != null && str.length() > 0) {
			DoConfirm confirm = new DoConfirm();
			try {
				JSONObject json = new JSONObject(str);
				//根据status来
				if (json.getInt("status") > 0&&!json.isNull("data")) {
					JSONObject jsonObject = json.getJSONObject("data");
					confirm = parseObject(jsonObject, DoConfirm.class);
				}
				return confirm;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	

	public static List<MemberItem> parseMemberList(String str) {
		if (str != null && str.length() > 0) {
			List<MemberItem> items = new ArrayList<MemberItem>();
			try {
				JSONObject json = new JSONObject(str);
				//根据status来
				if (json.getInt("status") > 0&&!json.isNull("data")) {
					
					JSONObject jsonObject = json.getJSONObject("data");
					// Members sit one level down, under data.member, not directly in data.
					JSONArray jsonArray = jsonObject.getJSONArray("member");
					for (int i = 0; i < jsonArray.length(); i++) {
						MemberItem item = parseObject(
								jsonArray.getJSONObject(i), MemberItem.class);
						items.add(item);
					}
					
				}
				return items;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
