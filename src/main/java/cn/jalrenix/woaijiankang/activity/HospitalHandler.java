package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.api.HospitalApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

/**
 * what 1: the unit/getUnitList reply. It fills the area strip and the hospitals of the selected
 * area, so HospitalAreaClickListener sends the same reply again after a switch.
 */
final class HospitalHandler extends Handler {
	final HospitalListActivity activity;
	
	HospitalHandler(HospitalListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!CommonUtils.isEmpty((String) msg.obj)) {
				activity.areas = HospitalApi.parseAreaList((String) msg.obj);
				// data.list is keyed by area id.
				activity.hospitals = HospitalApi.parseHospitalList((String) msg.obj, activity.areaId);
				activity.adjustGridLayout();
				activity.gridAdapter.notifyDataSetChanged();
				activity.listAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(activity.activity, "获取医院列表失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
