/*
 * Applies comment-list replies to PingLunListActivity. Code 1 is a refresh that replaces items
 * with the parsed list, and code 2 is a load-more that appends to it. Both cases first stop the
 * refresh and load-more indicators and turn load-more off. They turn it back on only while the
 * total count carried in the first item exceeds the number of rows held.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

import cn.jalrenix.woaijiankang.api.CommentApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class PingLunListHandler extends Handler {

	final PingLunListActivity activity;
	
	PingLunListHandler(PingLunListActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.listView.setLoadMoreEnabled(false);
			if(!CommonUtils.isEmpty((String)msg.obj)){
				
				activity.items = CommentApi.parseCommentList((String)msg.obj);
				// For example, a count of 25 with 10 rows loaded keeps load-more on, and 25 of 25
				// leaves it off.
				if(activity.items.size() > 0 && Integer.parseInt(activity.items.get(0).getCount()) > activity.items.size()){
					activity.listView.setLoadMoreEnabled(true);
				}
				activity.listView.setEmptyView(activity.emptyView);
			} else {
				// An empty reply returns before notifyDataSetChanged, so the old rows stay on
				// screen.
				return;
			}
			
			activity.adapter.notifyDataSetChanged();
			break;
		case 2:
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.listView.setLoadMoreEnabled(false);
			if(!CommonUtils.isEmpty((String)msg.obj)){
				
				activity.items.addAll(CommentApi.parseCommentList((String)msg.obj));
				if(Integer.parseInt(activity.items.get(0).getCount()) > activity.items.size()){
					activity.listView.setLoadMoreEnabled(true);
				}
			} else {
				return;
			}
			
			activity.adapter.notifyDataSetChanged();
			break;
			
		default:
			break;
		}
	}
	
}
