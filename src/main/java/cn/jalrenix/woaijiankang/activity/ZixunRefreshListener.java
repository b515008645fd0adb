/*
 * Drives news paging: a refresh resets pageNo to 1 and requests with code 0, and load more
 * advances pageNo before requesting with code 1, e.g. the first load after a refresh asks for page
 * 2.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.NewsApi;
import cn.jalrenix.woaijiankang.listview.ListPullListener;

final class ZixunRefreshListener implements ListPullListener {

    final ZixunActivity activity;
    
    ZixunRefreshListener(ZixunActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        NewsApi.requestIndex(activity.activity, 0, String.valueOf(activity.pageNo), false, activity.handler);
    }

    @Override
    public void onLoadMore() {
        activity.pageNo ++;
        NewsApi.requestIndex(activity.activity, 1, String.valueOf(activity.pageNo), false, activity.handler);
    }

}
