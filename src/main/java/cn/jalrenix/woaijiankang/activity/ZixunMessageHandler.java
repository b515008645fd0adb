/*
 * Handles news replies on the main thread and ends the refresh and load-more animations first.
 * Code 0 replaces both the banner list and the news list from one reply, enables load more and
 * resizes the page indicator. Code 1 appends the next page's news to the current list. Empty
 * replies leave all data unchanged.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.NewsApi;
import cn.jalrenix.woaijiankang.data.NewItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.List;

final class ZixunMessageHandler extends Handler {

    final ZixunActivity activity;

    ZixunMessageHandler(ZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        activity.newsListView.stopRefresh();
        activity.newsListView.stopLoadMore();

        switch (msg.what) {
            //刷新数据
            case 0: {
                String response = (String) msg.obj;

                if (!CommonUtils.isEmpty(response)) {
                    activity.bannerItems = NewsApi.parseAdvList(response);
                    activity.newsItems = NewsApi.parseNewsList(response);
                    activity.newsAdapter.notifyDataSetChanged();

                    // Load more is switched on here, after a first page has loaded.
                    activity.newsListView.setLoadMoreEnabled(true);

                    //广告
                    activity.pageIndicator.setPageCount(activity.bannerItems.size());
                    activity.bannerAdapter.notifyDataSetChanged();
                }
            }
            break;

            //加载更多
            case 1: {
                String response = (String) msg.obj;

                if (!CommonUtils.isEmpty(response)) {

                    List<NewItem> newItems = NewsApi.parseNewsList(response);
                    // This appends to whichever list code 0 last stored, so a load-more reply that
                    // arrives after a refresh extends the new list.
                    activity.newsItems.addAll(newItems);
                    activity.newsAdapter.notifyDataSetChanged();
                }
            }
            break;

        }
    }

}
