/*
 * Shows one route on a Baidu map, from the stored location to the end point that was passed in.
 * onCreate builds both plan nodes and starts either a driving or a transit search. The result goes
 * to TravelRouteSearchListener. The details button is handled by RouteStepsClickListener. The map
 * view follows the activity through onPause, onResume and onDestroy.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.PreferenceStore;
import cn.jalrenix.woaijiankang.until.QDApplicationContext;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * One route on the map, from the stored location to the "endGeoPoint" bundle. "change" is "zijia"
 * for driving, otherwise the index of the transit plan to show. "详情 >" lists its steps.
 */
public class TravelRoutesActivity extends BaseActivity {
	MapView mapView;
	/**
	 * Index of the transit plan to draw, parsed from change. It stays 0 for driving.
	 */
	int transitType = 0;
	ArrayList<String> routes = new ArrayList<String>();
	MKSearch search;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travelroutes);
		String change = getIntent().getStringExtra("change");
		boolean driving = "zijia".equals(change);
		((TextView) findViewById(R.id.tv_top_title)).setText(driving ? "自驾路线" : "乘车路线");
		findViewById(R.id.btn_top_back).setOnClickListener(new TravelBackClickListener(this));
		TextView stepsView = (TextView) findViewById(R.id.btn_top_right);
		stepsView.setText("详情 >");
		stepsView.setVisibility(View.VISIBLE);
		stepsView.setOnClickListener(new RouteStepsClickListener(this));
		mapView = (MapView) findViewById(R.id.mapview);
		mapView.getController().setZoom(12.0f);
		Bundle end = getIntent().getBundleExtra("endGeoPoint");
		PreferenceStore prefs = new PreferenceStore(this);
		MKPlanNode startNode = new MKPlanNode();
		// The stored strings are decimal degrees. Scaling by 1E6 and truncating gives GeoPoint's
		// integer millionths, for example 39.915 becomes 39915000.
		startNode.pt = new GeoPoint((int) (Double.valueOf(prefs.getString("latitude")) * 1E6),
				(int) (Double.valueOf(prefs.getString("longitude")) * 1E6));
		MKPlanNode endNode = new MKPlanNode();
		endNode.pt = new GeoPoint(end.getInt("lat"), end.getInt("lon"));
		// The map opens centred on the start point at zoom 12, not on the route.
		mapView.getController().setCenter(startNode.pt);
		String city = prefs.getString("city");
		search = new MKSearch();
		search.init(((QDApplicationContext) getApplicationContext()).manager, new TravelRouteSearchListener(this));
		int started;
		if (driving) {
			started = search.drivingSearch(city, startNode, city, endNode);
		} else {
			// Any change other than "zijia" must be a number. parseInt throws on null or on text.
			transitType = Integer.parseInt(change);
			started = search.transitSearch(city, startNode, endNode);
		}
		// A nonzero return means the search did not start, so no result arrives and the toast is
		// the only feedback.
		if (started != 0) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		// The map and the search are released together, so neither outlives the screen.
		mapView.destroy();
		search.destory();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The map view has its own lifecycle, so pause and resume are passed on to it.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
