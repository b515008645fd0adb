/*
 * Applies appointment-list responses to WaitDoListActivity on the main thread. Message 0 is a
 * pull-to-refresh result that replaces items, and message 1 is a load-more result that appends to
 * them. In both cases a page as long as pageSize keeps load-more enabled and a shorter one
 * disables it. When a load-more fails, pageIndex is decremented to undo the increment
 * WaitDoListRefreshListener made before the request.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.api.OrderApi;
import cn.jalrenix.woaijiankang.data.UserYuYueItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class WaitDoListHandler extends Handler {
	
	final WaitDoListActivity activity;
	
	WaitDoListHandler(WaitDoListActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			//下拉刷新
			activity.stopRefresh();
			if (!CommonUtils.isEmpty((String)msg.obj)) {
				activity.items=OrderApi.parseAppointments((String)msg.obj);
				if(activity.items!=null&&activity.items.size()>0){
					// With pageSize "10", a page of 10 items means more may follow and a page of 7
					// marks the last page.
					if(activity.items.size()==Integer.valueOf(activity.pageSize)){
						activity.listView.setLoadMoreEnabled(true);
					}else{
						activity.listView.setLoadMoreEnabled(false);
					}
					activity.adapter.setItems(activity.items);
					activity.adapter.notifyDataSetChanged();
				}else{
					// An empty result still goes to the adapter, so the old rows are replaced and
					// load-more is switched off.
					activity.listView.setLoadMoreEnabled(false);
					activity.adapter.setItems(activity.items);
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				// On an empty body the current items stay as they are and only a toast is shown.
				Toast.makeText(activity.self, "您的网络不给力，请下拉重新刷新", Toast.LENGTH_SHORT).show();
			}
			// The empty view is attached after every refresh outcome, whether it succeeded or
			// failed.
			activity.listView.setEmptyView(activity.emptyView);
			break;
		case 1:
			//加载更多
			activity.stopRefresh();
			if (!CommonUtils.isEmpty((String)msg.obj)) {
				try {
					JSONObject json = new JSONObject((String)msg.obj);
					// A negative status shows the server's msg and leaves the list as it is; the
					// page goes back so the next pull asks for it again.
					if(json.getInt("status")<0){
						activity.pageIndex--;
						Toast.makeText(activity.self, json.getString("msg"), Toast.LENGTH_SHORT).show();
					}else{
						List<UserYuYueItem>  list =OrderApi.parseAppointments((String)msg.obj);
						if(list!=null&&list.size()>0){
							if(list.size()==Integer.valueOf(activity.pageSize)){
								activity.listView.setLoadMoreEnabled(true);
							}else{
								activity.listView.setLoadMoreEnabled(false);
							}
							activity.items.addAll(list);
							activity.adapter.setItems(activity.items);
							activity.adapter.notifyDataSetChanged();
						}else{
							// An empty extra page disables load-more but keeps pageIndex advanced.
							activity.listView.setLoadMoreEnabled(false);
						}
					}
				} catch (JSONException e) {
					// A body that is not valid JSON is only logged; the list and pageIndex are
					// left unchanged.
					e.printStackTrace();
				}
			} else {
				// An empty body undoes the page step, so the next pull asks for the same page
				// again.
				activity.pageIndex--;
				Toast.makeText(activity.self, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

}
