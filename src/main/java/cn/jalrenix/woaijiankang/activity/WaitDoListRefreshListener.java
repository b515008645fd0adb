/*
 * Pull-list callbacks that request appointment pages through OrderApi. Refresh is tagged with what
 * 0 and load-more with what 1, so WaitDoListHandler knows whether to replace or append.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.OrderApi;
import cn.jalrenix.woaijiankang.listview.ListPullListener;

final class WaitDoListRefreshListener implements ListPullListener {
	
	final WaitDoListActivity activity;
	
	WaitDoListRefreshListener(WaitDoListActivity activity) {
		this.activity = activity;
	}

	public final void onRefresh() {
		// Refresh always restarts at page 1.
		activity.pageIndex=1;
		OrderApi.requestList(activity.self, 0, activity.type, String.valueOf(activity.pageIndex), activity.pageSize, activity.handler);
	}

	public final void onLoadMore() {
		 // The page is advanced before the request, for example from 2 to 3, and the handler steps
		 // it back if the load fails.
		 activity.pageIndex = activity.pageIndex + 1;
		 OrderApi.requestList(activity.self, 1, activity.type, String.valueOf(activity.pageIndex), activity.pageSize, activity.handler);
	}

}
