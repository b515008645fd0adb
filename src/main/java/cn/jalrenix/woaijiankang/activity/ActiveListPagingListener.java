/*
 * Pages the activity list: refresh restarts at page 1, and load-more asks for the next page, with
 * each reply going to the activity's handler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.ActiveApi;
import cn.jalrenix.woaijiankang.until.AppConfig;

final class ActiveListPagingListener implements
		cn.jalrenix.woaijiankang.listview.ListPullListener {
	final ActiveListActivity activity;

	ActiveListPagingListener(
			ActiveListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		ActiveApi.requestActiveList(activity.activity, 0,
				String.valueOf(activity.page), AppConfig.pageSize,
				activity.handler);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so the number sent is the new page.
		activity.page++;
		ActiveApi.requestActiveList(activity.activity, 1,
				String.valueOf(activity.page), AppConfig.pageSize,
				activity.handler);
	}
}
