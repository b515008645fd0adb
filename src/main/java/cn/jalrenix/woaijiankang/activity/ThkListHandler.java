package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.MessageApi;
import cn.jalrenix.woaijiankang.data.ThkItem;

import java.util.List;

/**
 * what 1: first page, replaces the list. what 2: next page, appended. More pages follow while
 * the reply's total exceeds the letters held.
 */
final class ThkListHandler extends Handler {

	final ThkListActivity activity;
	
	ThkListHandler(ThkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setLoadMoreEnabled(false);
		// null for an empty or unreadable reply: the list stays as it is.
		List<ThkItem> list = MessageApi.parseThkList((String) msg.obj);
		if (list == null) {
			return;
		}
		switch (msg.what) {
		case 1:
			activity.items = list;
			activity.listView.setEmptyView(activity.emptyView);
			break;
		case 2:
			activity.items.addAll(list);
			break;
		default:
			return;
		}
		if (activity.items.size() > 0 && Integer.valueOf(activity.items.get(0).getTotal()) > activity.items.size()) {
			activity.listView.setLoadMoreEnabled(true);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
