/*
 * Pull listener for DoctorListActivity that sends the doctor-list requests whose replies
 * DoctorListHandler applies. A refresh resets page to 1. It then asks by unit and department or,
 * when the intent has no unit_id extra, by illness through a general request built here. Load-more
 * advances page and always uses the unit-and-department request. This is consistent with
 * DoctorListHandler turning load-more off after a first load that had no unit_id.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.DepartmentApi;
import cn.jalrenix.woaijiankang.listview.ListPullListener;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class DoctorListRefreshListener implements ListPullListener {

    final DoctorListActivity activity;

    DoctorListRefreshListener(final DoctorListActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.jalrenix.woaijiankang.listview.ListPullListener#onRefresh()
     */
    @Override
    public final void onRefresh() {
        // Reset before either request, so a refresh always starts from the first page and later
        // load-more steps count from there.
        activity.page = 1;
        if (activity.getIntent().hasExtra("unit_id")) {
            DepartmentApi.requestDoctorList(activity.activity, 1, activity.unitId, activity.depId, String.valueOf(activity.page), activity.handler);
        }
        else {
            // 按疾病查询医生列表
            // In this branch unitId is sent as ill_id.
            String illId = activity.unitId;
            // The illness query sends city_id from the saved preferences together with ill_id.
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("cid", "1"));
            params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
            PreferenceStore prefs = new PreferenceStore(activity.activity);
            params.add(new BasicNameValuePair("city_id", prefs.getString("city_id")));
            params.add(new BasicNameValuePair("ill_id", illId));
            // The 1 matches the refresh code that DoctorListHandler handles as case 1, so this
            // reply replaces the list just as a unit-based refresh does.
            DepartmentApi.request(activity.activity, "ill", "getDocList", 1, params, false, "getDocList", false, activity.handler);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.jalrenix.woaijiankang.listview.ListPullListener#onLoadMore()
     */
    @Override
    public final void onLoadMore() {
        // Advanced before the request. DoctorListHandler steps it back if this page fails, so the
        // next pull asks for the same page. Code 2 marks the reply as a page to append.
        activity.page++;
        DepartmentApi.requestDoctorList(activity.activity, 2, activity.unitId, activity.depId, String.valueOf(activity.page), activity.handler);
    }
}
