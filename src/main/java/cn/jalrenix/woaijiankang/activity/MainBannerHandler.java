/*
 * Handler for MainActivity's network replies, where msg.obj is the JSON text. Message 1 with a
 * positive status replaces the banner list with the entries of data.list. It then sets the page
 * indicator count and refreshes the pager adapter. Message 2 stores the parsed hot list in
 * AppConfig.hotList. Empty replies and other message codes change nothing.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.api.HotApi;
import cn.jalrenix.woaijiankang.data.Banner;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MainBannerHandler extends Handler
{


	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		switch(msg.what) {
		case 1:
			if (!CommonUtils.isEmpty((String)msg.obj)) {
				try {
					JSONObject json = new JSONObject((String)msg.obj);
					if (json.getInt("status") > 0) {
						json = json.getJSONObject("data");
						JSONArray jsonArray = json.getJSONArray("list");
						// The list is replaced rather than appended to, so a repeated reply does
						// not duplicate banners.
						activity.banners.clear();
						for (int i = 0; i < jsonArray.length(); i++) {
							Banner banner = ApiBase.parseObject(jsonArray.getJSONObject(i), Banner.class);
							activity.banners.add(banner);
						}
						// The count comes from the JSON array length, which equals the number of
						// banners just added.
						activity.pageIndicator.setPageCount(jsonArray.length());
						activity.pagerAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
			
		case 2:
			if (!CommonUtils.isEmpty((String)msg.obj)) {
				AppConfig.hotList = HotApi.parseHotList((String)msg.obj);
			}
			break;
		default:
			break;
		}
	}

	final MainActivity activity;

	MainBannerHandler(MainActivity activity)
	{
		this.activity = activity;
	}
}
