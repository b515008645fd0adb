/*
 * Turns the hospital-detail reply into the page of HospitaljieshaoActivity. A reply that fails to
 * parse leaves hospital null, shows a toast and leaves the views unchanged. Otherwise each text
 * view is filled from the parsed item and the image is loaded into imageView.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.api.HospitalApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.ImageLoader;

/**
 * what 1: the unit/getUnitDetal reply. It sets activity.hospital, which the map button reads, and
 * fills the page.
 */
final class HospitalDetailHandler extends Handler {
	final HospitaljieshaoActivity activity;
	
	HospitalDetailHandler(HospitaljieshaoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.hospital = HospitalApi.parseHospital((String) msg.obj);
			// The handler stops here, so no getter is called on a null hospital.
			if (activity.hospital == null) {
				Toast.makeText(activity.activity, "获取医院信息失败", Toast.LENGTH_SHORT).show();
				break;
			}
			activity.hospitalNameView.setText(activity.hospital.getUnit_name());
			// The level is shown through CommonUtils.getLevelName rather than as received.
			activity.levelView.setText(CommonUtils.getLevelName(activity.hospital.getUnit_level()));
			activity.telView.setText(activity.hospital.getPhone());
			activity.addressView.setText(activity.hospital.getAddress());
			activity.busView.setText(activity.hospital.getBus_route());
			activity.introView.setText(activity.hospital.getDetail());
			ImageLoader.display(activity.activity, activity.hospital.getImage(), activity.imageView);
			break;
		}
	}
}
