/*
 * Drives paging of the comment list. A pull to refresh resets page to 1 and requests with code 1;
 * a load-more raises page and requests with code 2. These codes match the two cases of the list
 * handler. The request goes to requestComment when the launching intent has a new_id extra, and to
 * requestIllComment otherwise.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.CommentApi;
import cn.jalrenix.woaijiankang.listview.ListPullListener;
import cn.jalrenix.woaijiankang.until.AppConfig;

final class PingLunRefreshListener implements ListPullListener {

	final PingLunListActivity activity;
	
	PingLunRefreshListener(PingLunListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.page = 1;
		if(activity.getIntent().hasExtra("new_id")){
			CommentApi.requestComment(activity.activity, 1, activity.itemId, String.valueOf(activity.page), AppConfig.pageSize, activity.handler);
		} else {
			CommentApi.requestIllComment(activity.activity, 1, activity.itemId, String.valueOf(activity.page), AppConfig.pageSize, activity.handler);
		}
		
	}

	@Override
	public void onLoadMore() {
		// page is raised before the request, so after one load-more the next one asks for page 3.
		activity.page++;
		if(activity.getIntent().hasExtra("new_id")){
			CommentApi.requestComment(activity.activity, 2, activity.itemId, String.valueOf(activity.page), AppConfig.pageSize, activity.handler);
		} else {
			CommentApi.requestIllComment(activity.activity, 2, activity.itemId, String.valueOf(activity.page), AppConfig.pageSize, activity.handler);
		}
		
	}

}
