/*
 * Applies the city-list reply to AreaActivity: a parsed list replaces activity.cities and
 * refreshes the adapter, and an empty result sets the empty view's text.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.CityApi;
import cn.jalrenix.woaijiankang.data.CityItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.List;

final class AreaHandler extends Handler
{
	AreaHandler(AreaActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 1:
			List<CityItem> items = CityApi.parseCityList((String) msg.obj);
			if(items != null)
			{
				activity.cities = items;
				activity.adapter.notifyDataSetChanged();
			}
			if(activity.cities.isEmpty())
			{
				// An empty reply counts as a failed load, while a reply that parsed to no cities
				// means there is no data.
				activity.emptyView.setText(CommonUtils.isEmpty((String) msg.obj) ? "加载失败" : "暂无数据");
			}
			break;
		}
	}

	final AreaActivity activity;
}
