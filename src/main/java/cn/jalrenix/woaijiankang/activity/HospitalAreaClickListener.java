package cn.jalrenix.woaijiankang.activity;

import android.os.Message;
import android.view.View;

import cn.jalrenix.woaijiankang.until.CommonUtils;

/**
 * Selects an area in the strip and shows its hospitals.
 */
final class HospitalAreaClickListener implements View.OnClickListener {
	final HospitalGridAdapter adapter;
	private final int position;
	
	HospitalAreaClickListener(HospitalGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		HospitalListActivity activity = adapter.activity;
		activity.areaId = activity.areas.get(position).getArea_id();
		// The reply holds every area's hospitals; it was saved under its cache key "getUnitList",
		// so it is handed to the handler again instead of asking the server.
		activity.handler.sendMessage(Message.obtain(activity.handler, 1,
				CommonUtils.loadCache(activity, "getUnitList")));
	}
}
