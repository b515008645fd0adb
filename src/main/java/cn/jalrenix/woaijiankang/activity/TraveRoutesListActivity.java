package cn.jalrenix.woaijiankang.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.PreferenceStore;
import cn.jalrenix.woaijiankang.until.QDApplicationContext;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线列表: transit plans from the stored location to the "endGeoPoint" bundle ("lat"/"lon",
 * integer millionths of a degree). RouteListSearchListener fills the list; a row opens the plan
 * in TravelRoutesActivity.
 */
public class TraveRoutesListActivity extends BaseActivity {
	int lat;
	int lon;
	int routeCount = 0;
	List<MKTransitRoutePlan> routePlans = new ArrayList<MKTransitRoutePlan>();
	ListView listView;
	MKSearch search;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		((TextView) findViewById(R.id.tv_top_title)).setText("乘车路线");
		findViewById(R.id.btn_top_back).setOnClickListener(new TraveRoutesListBackListener(this));
		listView = (ListView) findViewById(R.id.list);
		Bundle end = getIntent().getBundleExtra("endGeoPoint");
		lat = end.getInt("lat");
		lon = end.getInt("lon");
		PreferenceStore prefs = new PreferenceStore(this);
		MKPlanNode startNode = new MKPlanNode();
		startNode.pt = new GeoPoint((int) (Double.valueOf(prefs.getString("latitude")) * 1E6),
				(int) (Double.valueOf(prefs.getString("longitude")) * 1E6));
		MKPlanNode endNode = new MKPlanNode();
		endNode.pt = new GeoPoint(lat, lon);
		search = new MKSearch();
		search.init(((QDApplicationContext) getApplicationContext()).manager, new RouteListSearchListener(this));
		progressDialog = ProgressDialog.show(this, "", "正在搜索路线，请稍候...");
		// The listener dismisses the dialog when the plans arrive; a search that does not start
		// never answers.
		if (search.transitSearch(prefs.getString("city"), startNode, endNode) != 0) {
			progressDialog.dismiss();
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		search.destory();
		super.onDestroy();
	}
}
