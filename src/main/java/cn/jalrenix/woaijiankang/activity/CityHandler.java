/*
 * Shows the city list once it arrives on the main thread. For message 1 with a non-empty string,
 * it parses the cities into the activity's cityList and tells cityAdapter to redraw. An empty
 * result opens a confirm dialog whose confirm and cancel choices go to CityRetryCallback and
 * CityExitCallback.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.CityApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

/**
 * 城市的handler
 */
final class CityHandler extends Handler {
	
	final CityActivity activity;
	
	CityHandler(CityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!CommonUtils.isEmpty((String)msg.obj)) {
				// The adapter is notified only after cityList is replaced, so its next redraw
				// reads the new list.
				activity.cityList = CityApi.parseCityList((String)msg.obj);
				activity.cityAdapter.notifyDataSetChanged();
			} else {
				CommonUtils.showConfirmDialog(activity.dialogActivity, "获取城市失败，是否重新获取", 
						"提示", "确定", "取消", new CityRetryCallback(this), new CityExitCallback(this));
			}
			break;
		}
	}
}
