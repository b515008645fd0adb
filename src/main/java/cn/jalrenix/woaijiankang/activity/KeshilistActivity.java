/*
 * Shows a hospital or department list fetched by either a category number or a disease id, then
 * opens the doctor list for a tapped row. onCreate picks the id and title from the intent, sets up
 * an empty adapter, and sends one of two requests through HospitalListApi with results going to
 * `handler`. The same hasExtra("cat_no") test chooses both which extra becomes queryId and which
 * request is sent, so the two choices always agree. onItemClick reads `hospitalItems` by the
 * clicked position and passes its unit id, department id and name on.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.HospitalListApi;
import cn.jalrenix.woaijiankang.data.HospitalItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

// 科室列表
public class KeshilistActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    KeshilistActivity self;
    TextView titleView;
    TextView backButton;
    PreferenceStore prefStore;
    String queryId = "";
    String title = "";
    ListView listView;
    KeshilistAdapter adapter;
    List<HospitalItem> hospitalItems;
    Handler handler = new KeshilistHandler(this);


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // "cat_no" wins when present; otherwise queryId comes from "ill_id", and is null if
        // neither extra was supplied. The title comes from "cat_name" in both cases.
        if (getIntent().hasExtra("cat_no")) {
            queryId = getIntent().getStringExtra("cat_no");
            title = getIntent().getStringExtra("cat_name");
        } else {
            queryId = getIntent().getStringExtra("ill_id");
            title = getIntent().getStringExtra("cat_name");
        }
        self = this;

        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText(title);

        backButton = (TextView) findViewById(R.id.btn_top_back);
        backButton.setOnClickListener(this);

        prefStore = new PreferenceStore(this);

        listView = (ListView) findViewById(R.id.list);
        hospitalItems = new ArrayList<HospitalItem>();
        adapter = new KeshilistAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Both requests carry cid, token and the stored city_id; they differ in module and action
        // ("navi"/"getUnitList" or "ill"/"getDepList") and in the key used for queryId. For
        // example, cat_no "7" sends cat_no=7 to navi/getUnitList.
        if (getIntent().hasExtra("cat_no")) {
            // 按科室分类获取医院列表
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("cid", "1"));
            params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
            PreferenceStore store = new PreferenceStore(self);
            // Read from preferences at request time, so the list follows whichever city was most
            // recently stored.
            params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
            params.add(new BasicNameValuePair("cat_no", queryId));
            HospitalListApi.request(self, "navi", "getUnitList", 1, params, true, "getUnitList", false, handler);
        } else {
            // 按疾病获取科室列表
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("cid", "1"));
            params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
            PreferenceStore store = new PreferenceStore(self);
            params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
            params.add(new BasicNameValuePair("ill_id", queryId));
            HospitalListApi.request(self, "ill", "getDepList", 1, params, true, "getDepList", false, handler);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes hospitalItems, so its order must match the rows shown.
        HospitalItem item = hospitalItems.get(position);
        Intent intent = new Intent(self, DoctorListActivity.class);
        intent.putExtra("unit_id", item.getUnit_id());
        intent.putExtra("dep_id", item.getDep_id());
        intent.putExtra("dep_name", item.getDep_name());
        startActivity(intent);
    }
}
