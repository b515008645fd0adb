/*
 * Shows the departments of one unit and opens the doctor list for a tapped department. onCreate
 * takes the unit id and title from the intent, attaches an initially empty adapter, and asks
 * DepartmentApi for the department list, whose results go to `handler` rather than being returned.
 * onItemClick reads `items` by the clicked position and forwards this screen's unit id with that
 * department's id and name.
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
import cn.jalrenix.woaijiankang.api.DepartmentApi;
import cn.jalrenix.woaijiankang.data.DepItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

// 科室
public class KeshiActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    KeshiActivity self;
    TextView titleView;
    TextView backButton;
    PreferenceStore prefStore;
    String classId = "";
    String catNo = "";
    String catName = "";
    String unitId = "";
    ListView listView;
    KeshiAdapter adapter;
    /**
     * Starts empty in onCreate; onItemClick indexes it by list position.
     */
    List<DepItem> items;
    /**
     * Built at field initialisation with this activity, and handed to the department request in
     * onCreate.
     */
    Handler handler = new KeshiHandler(this);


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
        // The four extras are read only when "class_id" is present; otherwise they stay "", so the
        // title is blank and an empty unit id is requested.
        if (getIntent().hasExtra("class_id")) {
            classId = getIntent().getStringExtra("class_id");
            catNo = getIntent().getStringExtra("cat_id");
            unitId = getIntent().getStringExtra("unit_id");
            catName = getIntent().getStringExtra("cat_name");
        }
        self = this;

        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText(catName);

        backButton = (TextView) findViewById(R.id.btn_top_back);
        backButton.setOnClickListener(this);

        prefStore = new PreferenceStore(this);

        listView = (ListView) findViewById(R.id.list);
        items = new ArrayList<DepItem>();
        adapter = new KeshiAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        DepartmentApi.requestDepList(self, unitId, handler);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DepItem item = items.get(position);
        Intent intent = new Intent(self, DoctorListActivity.class);
        // The unit id comes from this screen's intent, not from the tapped item.
        intent.putExtra("unit_id", unitId);
        intent.putExtra("dep_id", item.getDep_id());
        intent.putExtra("dep_name", item.getDep_name());
        startActivity(intent);
    }
}
