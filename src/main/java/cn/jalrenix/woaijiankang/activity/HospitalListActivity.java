/*
 * Shows the hospitals of the stored city as a list below a grid of areas laid out as one row.
 * onCreate wires both adapters, sizes the grid from the areas list and sends a
 * "unit"/"getUnitList" request through HospitalApi. The reply goes to handler, a HospitalHandler
 * built on this activity. areas and hospitals are the lists shared with the adapters and handlers.
 * Because the grid's width and column count come from areas.size(), they match the list only after
 * adjustGridLayout runs again.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.HospitalApi;
import cn.jalrenix.woaijiankang.data.AreaItem;
import cn.jalrenix.woaijiankang.data.HospitalItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class HospitalListActivity extends BaseActivity{
	HospitalListActivity activity;
	GridView gridView;
	HospitalGridAdapter gridAdapter;
	List<AreaItem> areas;
	ListView listView;
	HospitalListAdapter listAdapter;
	List<HospitalItem> hospitals;
	Handler handler = new HospitalHandler(this);
	/**
	 * Not read in the code shown here.
	 */
	int columnCount = 0;
	String areaId = "0";
	
	/**
	 * Gives each area one fixed 70dp column and allots 71dp per column, with no stretching, so all
	 * areas sit in a single row. For example, 4 areas at density 2.0 give a width of 4*71*2 =
	 * 568px and a column width of 140px. With no areas the width and column count are both 0.
	 */
	public final void adjustGridLayout() {
		int count = areas.size();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float density = metrics.density;
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				(int) (count * 71 * density), LinearLayout.LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(llp);
		gridView.setColumnWidth((int) (70 * density));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(count);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hospital);

		activity = this;

		((TextView) findViewById(R.id.tv_top_title)).setText("医院列表");
		findViewById(R.id.btn_top_back).setOnClickListener(new HospitalBackClickListener(this));
		areas = new ArrayList<AreaItem>();
		hospitals = new ArrayList<HospitalItem>();
		gridView = (GridView) findViewById(R.id.gridview);
		gridAdapter = new HospitalGridAdapter(this);
		gridView.setAdapter(gridAdapter);
		// areas is still empty here, so the grid starts at zero width with zero columns.
		adjustGridLayout();
		listView = (ListView) findViewById(R.id.list);
		listAdapter = new HospitalListAdapter(this);
		listView.setAdapter(listAdapter);
		// The list adapter also serves as the list's scroll listener.
		listView.setOnScrollListener(listAdapter);
		listView.setOnItemClickListener(new HospitalItemClickListener(this));
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PreferenceStore store = new PreferenceStore(activity);
		// The request is scoped to the city_id saved in preferences.
		params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
		HospitalApi.request(activity, "unit", "getUnitList", 1, params, true, "getUnitList", false, handler);
	}

}
