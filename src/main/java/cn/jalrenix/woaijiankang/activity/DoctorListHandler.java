/*
 * Applies doctor-list replies on the UI thread, where msg.obj is the raw response string. Code 1
 * is a first load or a refresh and replaces doctorList. Code 2 is a load-more page that is
 * appended to doctorList, and the page counter is stepped back when that page does not arrive.
 * Both paths end the loading state first. Both also decide whether load-more stays on by comparing
 * the number of doctors received with the page size. Paging is kept off for the illness form,
 * which is the one started without a unit_id extra.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.api.DepartmentApi;
import cn.jalrenix.woaijiankang.data.DoctorItem;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class DoctorListHandler extends Handler {

    final DoctorListActivity activity;

    DoctorListHandler(final DoctorListActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // Called before the reply is checked, so it runs on failure as well as on success.
                DoctorListActivity.stopLoading(activity);
                if (CommonUtils.isEmpty((String) msg.obj)) {
                    Toast.makeText(activity.activity, "您的网络不给力，请下拉重新刷新", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The parsed list replaces the old one outright, so earlier pages are dropped
                    // on refresh.
                    activity.doctorList = DepartmentApi.parseDoctorList((String) msg.obj);
                    if (activity.doctorList != null && activity.doctorList.size() > 0) {
                        // A full page means more may follow. With a page size of 10, receiving 10
                        // doctors enables load-more and receiving 7 disables it.
                        // AppConfig.pageSize is parsed from text at each comparison.
                        if (activity.doctorList.size() == Integer.valueOf(AppConfig.pageSize)) {
                            activity.listView.setLoadMoreEnabled(true);
                        }
                        else {
                            activity.listView.setLoadMoreEnabled(false);
                        }
                        if (!(activity.getIntent().hasExtra("unit_id"))) {// 只有从科室列表过来才启用分页
                            // This runs after the page-size check, so it overrides that result.
                            activity.listView.setLoadMoreEnabled(false);
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                    else {
                        activity.listView.setLoadMoreEnabled(false);
                    }
                    activity.listView.setEmptyView(activity.emptyView);// 设置空布局

                }
                break;
            case 2:
                DoctorListActivity.stopLoading(activity);
                if (CommonUtils.isEmpty((String) msg.obj)) {
                    // The page onLoadMore advanced to did not load; the next pull asks for it
                    // again.
                    activity.page--;
                    Toast.makeText(activity.activity, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // Unlike code 1, this path reads status from the reply before using it.
                        JSONObject json = new JSONObject((String) msg.obj);
                        // A negative status shows the server's msg and returns, leaving the list
                        // and the pull state unchanged and the page to be asked for again.
                        if (json.getInt("status") < 0) {
                            activity.page--;
                            Toast.makeText(activity.activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The same string is parsed again into doctor items once status is zero or
                        // above.
                        List<DoctorItem> more = DepartmentApi.parseDoctorList((String) msg.obj);
                        if (more != null && more.size() > 0) {
                            if (more.size() == Integer.valueOf(AppConfig.pageSize)) {
                                activity.listView.setLoadMoreEnabled(true);
                            }
                            else {
                                activity.listView.setLoadMoreEnabled(false);
                            }
                            // Appended in place, so doctorList must already hold the list set by
                            // code 1.
                            activity.doctorList.addAll(more);
                            activity.adapter.notifyDataSetChanged();
                        }
                        else {
                            // An empty or missing page turns paging off.
                            activity.listView.setLoadMoreEnabled(false);
                        }
                    }
                    catch (JSONException e) {
                        // A reply that is not valid JSON, or lacks status or msg, is only logged
                        // here. The list and the load-more state stay as they were.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
