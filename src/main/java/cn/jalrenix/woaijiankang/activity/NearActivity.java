/*
 * Shows a map centred on the latitude and longitude stored in preferences, marks that point with a
 * location overlay, and starts a nearby search for "医院" within 5000 metres. Four semi-transparent
 * buttons each get a separate listener holding this activity, and NearSearchListener receives the
 * search results together with the overlay and location data. The map view follows the activity
 * lifecycle, and the map and search are released in onDestroy.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.PreferenceStore;
import cn.jalrenix.woaijiankang.until.QDApplicationContext;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NearActivity extends BaseActivity{
	MapView mapView=null;   // 地图View
	MKSearch search = null;	// 搜索模块
	GeoPoint center;
	PreferenceStore userPrefs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near);
		
		//标题
		TextView title = (TextView) findViewById(R.id.tv_top_title);
		title.setText("周边");
		TextView btnReturn = (TextView) findViewById(R.id.btn_top_back);
		btnReturn.setOnClickListener(new NearBackClickListener(this));
		// Alpha 220 of 255 leaves the button backgrounds slightly see-through over the map.
		findViewById(R.id.ll_yinpin).getBackground().setAlpha(220);
		findViewById(R.id.ll_fujian).getBackground().setAlpha(220);
		findViewById(R.id.ll_notice).getBackground().setAlpha(220);
		findViewById(R.id.ll_photo).getBackground().setAlpha(220);
		findViewById(R.id.ll_yinpin).setOnClickListener(new NearHospitalClickListener(this));
		findViewById(R.id.ll_photo).setOnClickListener(new NearBankClickListener(this));
		findViewById(R.id.ll_fujian).setOnClickListener(new NearPharmacyClickListener(this));
		findViewById(R.id.ll_notice).setOnClickListener(new NearParkingClickListener(this));
		// 初始化地图
		mapView = (MapView) findViewById(R.id.mapview);
		// 设置可点击
		mapView.getController().enableClick(true);
		// 设置缩放等级
		mapView.getController().setZoom(15);
		QDApplicationContext app=(QDApplicationContext)this.getApplicationContext();
		userPrefs = new PreferenceStore(this);
        // The stored degrees are scaled to integer microdegrees for GeoPoint, so 39.915 becomes
        // 39915000. Both preferences must hold parseable numbers, or Double.valueOf throws.
        center = new GeoPoint((int)(Double.valueOf(userPrefs.getString("latitude"))*1e6), (int)(Double.valueOf(userPrefs.getString("longitude"))*1e6));
		MyLocationOverlay locationOverlay = new MyLocationOverlay(mapView);
		LocationData locData = new LocationData();
		locData.latitude = Double.valueOf(userPrefs.getString("latitude"));
		locData.longitude = Double.valueOf(userPrefs.getString("longitude"));
		locData.direction = 2.0f;
		locationOverlay.setData(locData);
		mapView.getOverlays().add(locationOverlay);
		mapView.refresh();
		mapView.getController().animateTo(new GeoPoint((int)(locData.latitude* 1e6), (int)(locData.longitude*1e6)));
		// 执行周边检索
		search = new MKSearch();
		// The search uses the manager held by QDApplicationContext.
		search.init(app.manager,new NearSearchListener(this,locationOverlay,locData));
		// The radius is 5000 metres around center.
		search.poiSearchNearBy("医院",center, 5000);
	}
	
	@Override
	protected void onDestroy() {
		// The map and search are released before the base class finishes destroying the activity.
		mapView.destroy();
		search.destory();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
