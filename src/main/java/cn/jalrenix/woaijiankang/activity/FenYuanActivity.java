/*
 * Shows a hospital unit's departments as a grid of class entries above a list of categories.
 * onCreate reads the unit id and name, wires both adapters and the list's click listener, sizes
 * the grid and requests getDepList, with the reply going to DepartmentHandler. layoutGrid sizes
 * the grid from unitList's size at the time of the call, so the grid matches only the entry count
 * it saw then.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.DepartmentApi;
import cn.jalrenix.woaijiankang.data.CatItem;
import cn.jalrenix.woaijiankang.data.UnitItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FenYuanActivity extends BaseActivity {
    FenYuanActivity activity;
    HorizontalScrollView scrollView;
    TextView keView;
    List<UnitItem> unitList;
    GridView gridView;
    ClassGridAdapter gridAdapter;
    List<CatItem> catList;
    ListView listView;
    CatListAdapter listAdapter;
    int selectedIndex = 0;
    String classId = "0";
    String unitId = "";
    String unitName = "";
    Handler handler = new DepartmentHandler(this);

    /**
     * With an empty unitList, as at the call in onCreate, this gives a width of 0 and 0 columns.
     */
    public final void layoutGrid() {
        int size = this.unitList.size();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        // The width allows 141dp per unit against 140dp columns. For example, 3 units at density
        // 2.0 give 3*141*2 = 846px wide with 280px columns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (size * 141 * density), LinearLayout.LayoutParams.MATCH_PARENT);
        this.gridView.setLayoutParams(params);
        this.gridView.setColumnWidth((int) (140f * density));
        // NO_STRETCH keeps columns at exactly 140dp instead of spreading them to
        // fill the width.
        this.gridView.setStretchMode(GridView.NO_STRETCH);
        // Columns equal the entry count, so every entry sits in a single row.
        this.gridView.setNumColumns(size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fenyuan);
        this.activity = this;
        this.unitId = this.getIntent().getStringExtra("unit_id");
        this.unitName = this.getIntent().getStringExtra("unit_name");
        ((TextView) this.findViewById(R.id.tv_top_title)).setText(this.unitName);
        ((TextView) this.findViewById(R.id.btn_top_right)).setText("介绍 >");
        this.findViewById(R.id.btn_top_back).setOnClickListener(new FinishClickListener(this));
        this.findViewById(R.id.btn_top_right).setVisibility(View.VISIBLE);
        this.findViewById(R.id.btn_top_right).setOnClickListener(new HospitalIntroClickListener(this));
        this.scrollView = (HorizontalScrollView) this.findViewById(R.id.hz);
        this.keView = (TextView) this.findViewById(R.id.tv_ke);
        this.unitList = new ArrayList();
        this.catList = new ArrayList();
        this.gridView = (GridView) this.findViewById(R.id.gridview);
        this.gridAdapter = new ClassGridAdapter(this);
        this.gridView.setAdapter(this.gridAdapter);
        // Runs before any reply, while unitList is still empty.
        this.layoutGrid();
        this.listView = (ListView) this.findViewById(R.id.list);
        this.listAdapter = new CatListAdapter(this);
        this.listView.setAdapter(this.listAdapter);
        this.listView.setOnItemClickListener(new CatItemClickListener(this));
        // Sent last, once both adapters and the click listener are in place.
        requestDepList();
    }

    /**
     * Asks for the unit's classes and departments (what 1). ReloadDepartmentsCallback repeats it
     * after a failed reply.
     */
    void requestDepList() {
        // Built fresh on each call, so a reload reads city_id from preferences again. Unlike the
        // booking request, no f_id is sent.
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        PreferenceStore prefStore = new PreferenceStore(this.activity);
        params.add(new BasicNameValuePair("city_id", prefStore.getString("city_id")));
        params.add(new BasicNameValuePair("unit_id", this.unitId));
        DepartmentApi.request(this.activity, "dep", "getDepList", 1, params, true, "getDepList", false, this.handler);
    }


}
