/*
 * Turns replies for the activity list into list updates on the activity's thread. Code 0 carries
 * the first page and replaces activity.activeList, and code 1 carries a further page and is
 * appended to it. Both paths first hide the waiting layer and decide load-more from the page size.
 * The load-more path keeps activity.page in step by stepping it back on every failure.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.api.ActiveApi;
import cn.jalrenix.woaijiankang.data.ActiveItem;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ActiveListHandler extends Handler {
	final ActiveListActivity activity;
	
	ActiveListHandler(ActiveListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.dismissWaittingLayer();
			if (CommonUtils.isEmpty((String) msg.obj)) {
				Toast.makeText(activity.activity, "您的网络不给力，请下拉重新刷新",
						Toast.LENGTH_SHORT).show();
				activity.listView.setEmptyView(activity.emptyView);
				break;
			}

			activity.activeList = ActiveApi
					.parseActiveList((String) msg.obj);
			if (activity.activeList != null
					&& activity.activeList.size() > 0) {
				// The first item's lid is saved as "mine_id"; an empty list leaves the saved value
				// as it was.
				activity.prefs.putString("mine_id",
						activity.activeList.get(0).getLid());
				// A full page enables load-more and a short one ends it: with pageSize "10", 10
				// items enable it and 7 disable it. AppConfig.pageSize must hold a decimal
				// integer, or parseInt throws.
				if (activity.activeList.size() == Integer.parseInt(AppConfig.pageSize)) {
					// 缺省为以后可能还有
					activity.listView.setLoadMoreEnabled(true);
				} else {
					activity.listView.setLoadMoreEnabled(false);
				}
				
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.listView.setLoadMoreEnabled(false);
			}
			// Set after the data, as on the empty-reply path, so an empty result shows the empty
			// view rather than a blank list.
			activity.listView.setEmptyView(activity.emptyView);
			break;
		case 1:
			activity.dismissWaittingLayer();
			
			if (CommonUtils.isEmpty((String) msg.obj)) {
				// The failed page is asked for again by the next load-more.
				activity.page--;
				Toast.makeText(activity.activity, "您的网络不给力，请上拉重新加载",
						Toast.LENGTH_SHORT).show();
				break;
			}

			try {
				JSONObject resultStatus = new JSONObject(
						(String) msg.obj);
				// A negative status means the server refused the page, so its msg is shown and the
				// page number is stepped back.
				if (resultStatus.getInt("status") < 0) {
					Toast.makeText(activity.activity,
							resultStatus.getString("msg"),
							Toast.LENGTH_SHORT).show();
					activity.page--;
					break;
				}

				List<ActiveItem> moreList = ActiveApi
						.parseActiveList((String) msg.obj);
				if (moreList != null && moreList.size() > 0) {
					if (moreList.size() == Integer.parseInt(AppConfig.pageSize)) {
						activity.listView
								.setLoadMoreEnabled(true);
					} else {
						activity.listView.setLoadMoreEnabled(false);
					}

					// Appended to the list the first page built, so the list grows one page at a
					// time.
					activity.activeList.addAll(moreList);

					activity.adapter.notifyDataSetChanged();
				} else {
					activity.listView.setLoadMoreEnabled(false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A reply that cannot be read is a failed load, as an empty one is.
				activity.page--;
				Toast.makeText(activity.activity, "您的网络不给力，请上拉重新加载",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
