/*
 * Shows one category's entries and routes a tap according to `mode`. onCreate takes the category
 * number, id and title from the intent, sets up an empty adapter, and asks NaviApi for the
 * category's list with results sent to `handler`. Two lists are kept: with `mode` "0" a tap reads
 * `hospitalItems` and opens the doctor list for that hospital department; with any other value it
 * reads `depItems` and opens the category's hospital list.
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
import cn.jalrenix.woaijiankang.api.NaviApi;
import cn.jalrenix.woaijiankang.data.DepItem;
import cn.jalrenix.woaijiankang.data.HospitalItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

// 科室分类
public class KeshifenleiActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    KeshifenleiActivity self;
    TextView titleView;
    TextView backButton;
    PreferenceStore prefStore;
    String catNo = "";
    String catId = "";
    String catName = "";
    /**
     * Starts at "0"; any other value switches taps to depItems and KeshilistActivity.
     */
    String mode = "0";
    ListView listView;
    KeshifenleiAdapter adapter;
    List<DepItem> depItems;
    List<HospitalItem> hospitalItems;
    Handler handler = new KeshifenleiHandler(this);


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
        // Presence of "cat_id" decides whether all three extras are read, including "cat_no";
        // without it every field stays "".
        if (getIntent().hasExtra("cat_id")) {
            catNo = getIntent().getStringExtra("cat_no");
            catId = getIntent().getStringExtra("cat_id");
            catName = getIntent().getStringExtra("cat_name");
        }
        self = this;

        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText(catName);

        backButton = (TextView) findViewById(R.id.btn_top_back);
        backButton.setOnClickListener(this);

        prefStore = new PreferenceStore(this);

        listView = (ListView) findViewById(R.id.list);
        depItems = new ArrayList<DepItem>();
        hospitalItems = new ArrayList<HospitalItem>();
        adapter = new KeshifenleiAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        NaviApi.requestNaviDepList(self, catId, catNo, handler);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The branch taken must match the list whose rows are on screen, since position indexes
        // that list.
        if (mode.equals("0")) {
            HospitalItem item = hospitalItems.get(position);
            Intent intent = new Intent(self, DoctorListActivity.class);
            intent.putExtra("unit_id", item.getUnit_id());
            intent.putExtra("dep_id", item.getDep_id());
            intent.putExtra("dep_name", item.getDep_name());
            startActivity(intent);
        } else {
            DepItem item = depItems.get(position);
            Intent intent = new Intent(self, KeshilistActivity.class);
            intent.putExtra("cat_no", item.getCat_no());
            // The title joins the parent and child names with a hyphen, so "Surgery" and
            // "Orthopedics" become "Surgery-Orthopedics".
            intent.putExtra("cat_name", catName + "-" + item.getDep_name());
            startActivity(intent);
        }
    }
}
