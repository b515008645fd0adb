/*
 * Reads the notice-count reply for DynamicActivity and updates three badges from it. The raw reply
 * is kept in noticeReply. On a positive status the syst_num, news_num and mine_num strings are
 * stored as sysCount, newsCount and mineCount, and each badge shows its count or hides when the
 * count is "0".
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class DynamicHandler extends Handler {
	final DynamicActivity activity;
	
	DynamicHandler(DynamicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!CommonUtils.isEmpty((String) msg.obj)) {
				activity.noticeReply = (String) msg.obj;
				// 更新badge提示
				try {
					JSONObject response = new JSONObject(activity.noticeReply);
					int status = response.getInt("status");
					if (status > 0) {
						// A missing or null data field leaves the badges and counts as they were.
						if (!response.isNull("data")) {
							JSONObject data = response.getJSONObject("data");
							activity.sysCount = data.getString("syst_num");
							activity.newsCount = data
									.getString("news_num");
							activity.mineCount = data.getString("mine_num");
							// Counts are compared as text: "3" shows a badge reading 3, and only
							// the exact string "0" hides it, so "00" would still show.
							if (!activity.sysCount.equals("0")) {
								activity.sysBadge.setVisibility(View.VISIBLE);
								activity.sysBadge
										.setText(activity.sysCount);
							} else {
								activity.sysBadge.setVisibility(View.GONE);
							}

							if (!activity.newsCount.equals("0")) {
								activity.newsBadge
										.setVisibility(View.VISIBLE);
								activity.newsBadge
										.setText(activity.newsCount);
							} else {
								activity.newsBadge.setVisibility(View.GONE);
							}

							if (!activity.mineCount.equals("0")) {
								activity.mineBadge
										.setVisibility(View.VISIBLE);
								activity.mineBadge
										.setText(activity.mineCount);
							} else {
								activity.mineBadge.setVisibility(View.GONE);
							}
						}
					}
				} catch (JSONException e) {
					// A missing count key throws before any badge changes, though counts read
					// before it are already stored.
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
