package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.HealthRecordApi;
import cn.jalrenix.woaijiankang.data.GetHealthItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.Collections;
import java.util.List;

/**
 * Handles the notice/health reply (what 0). The parser saves each broadcast to HealthStore, so the
 * list is then shown from there.
 */
final class HealListHandler extends Handler {
	final HealListActivity activity;

	HealListHandler(HealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (!CommonUtils.isEmpty((String) msg.obj)) {
				List<GetHealthItem> list = HealthRecordApi.parseHealthRecords(activity, (String) msg.obj);
				// The newest notice_id is kept as "news_id", so the next request and the badge query
				// ask only for later broadcasts.
				if (list.size() > 0) {
					activity.prefs.putString("news_id", Collections.max(list, HealListActivity.comparator).getTime());
				}
			}
			// An empty reply still shows what earlier replies saved.
			activity.loadItems();
			break;
		}
	}
}
