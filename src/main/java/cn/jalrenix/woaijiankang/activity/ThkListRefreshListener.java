package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.MessageApi;
import cn.jalrenix.woaijiankang.listview.ListPullListener;
import cn.jalrenix.woaijiankang.until.AppConfig;

/**
 * Refresh asks for page 1 (what 1, replaces the list); load more for the next page (what 2,
 * appended). The list type goes as msg_type.
 */
final class ThkListRefreshListener implements ListPullListener {

	final ThkListActivity activity;
	
	ThkListRefreshListener(ThkListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.page = 1;
		MessageApi.requestThkList(activity.activity, 1, activity.type, "", String.valueOf(activity.page),
				activity.docId, activity.depId, AppConfig.pageSize, activity.handler);
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		MessageApi.requestThkList(activity.activity, 2, activity.type, "", String.valueOf(activity.page),
				activity.docId, activity.depId, AppConfig.pageSize, activity.handler);
	}
}
