/*
 * Shows a map centred on the device's stored position, with a marker and a name popup at a target
 * location passed in the launching intent. onCreate parses the target from the "map" extra and
 * builds both points in microdegrees. It then adds a location overlay and an itemized marker
 * overlay, and opens the popup over the target. The buttons and back arrow are wired to listener
 * objects given this activity, and pause, resume and destroy are forwarded to the MapView.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapActivity extends BaseActivity {
	
	MapActivity activity;
	double latitude; //纬度
	double longitude; //经度
	String name = "";
	MapView mapView = null;
	PreferenceStore prefs;
	/**
	 * Both points hold coordinates as integer microdegrees, degrees multiplied by one million, as
	 * built below.
	 */
	GeoPoint currentPoint ,targetPoint;
	PopupOverlay popupOverlay;
	View popView;
	TextView popText;
	Button btnRide;
	Button btnDrive;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		activity = this;
		((TextView) findViewById(R.id.tv_top_title)).setText("地图");
		String map = getIntent().getStringExtra("map");
		// The extra must be present and hold longitude first, then latitude, separated by a comma;
		// "116.25,39.5" gives longitude 116.25 and latitude 39.5, while a missing extra or one
		// without a comma throws before the screen is built.
		String[] location = map.split(",");
		name = getIntent().getStringExtra("name");
		longitude = Double.valueOf(location[0]);
		latitude = Double.valueOf(location[1]);
		
		btnRide = (Button) findViewById(R.id.btn_chengche);
		btnRide.setOnClickListener(new MapRouteClickListener(activity));
		btnDrive = (Button) findViewById(R.id.btn_zijia);
		btnDrive.setOnClickListener(new MapTravelRouteClickListener(activity));
		findViewById(R.id.btn_top_back).setOnClickListener(new MapBackClickListener(activity));
		
		// Degrees are scaled by one million and truncated to int, so latitude 39.5 becomes
		// 39500000; GeoPoint takes latitude first, the reverse of the extra's order.
		targetPoint = new GeoPoint((int)(latitude * 1E6),(int)(longitude * 1E6));
		
		mapView = (MapView)findViewById(R.id.mapview);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(12.0f);
		prefs = new PreferenceStore(this);
		// The current position comes from the "latitude" and "longitude" strings in preferences,
		// parsed the same way; the same strings feed the location overlay below.
		currentPoint = new GeoPoint( (int)(Double.valueOf(prefs.getString("latitude")) * 1E6),(int) (Double.valueOf(prefs.getString("longitude")) * 1E6));
		
		MyLocationOverlay locationOverlay = new MyLocationOverlay(mapView);
		LocationData locationData = new LocationData();
		locationData.latitude = Double.valueOf(prefs.getString("latitude"));
		locationData.longitude = Double.valueOf(prefs.getString("longitude"));
		locationData.direction = 2.0f;
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		// refresh follows each overlay addition so the map redraws with the new overlay.
		mapView.refresh();
		mapView.getController().setCenter(currentPoint);
		Drawable mark= getResources().getDrawable(R.drawable.icon_marka);
		OverlayItem targetItem = new OverlayItem(targetPoint,"item2","item2");
		MapItemizedOverlay itemOverlay = new MapItemizedOverlay(activity,mark,mapView);
		mapView.getOverlays().add(itemOverlay);
		itemOverlay.addItem(targetItem);
		mapView.refresh();
		
		popupOverlay = new PopupOverlay(mapView,new MapPopupClickListener(this));
		popView = this.getLayoutInflater().inflate(R.layout.baidu_popview_yuyue, null);
		popText = (TextView) popView.findViewById(R.id.text);
		popText.setText(name);
		// The popup is anchored on the target point with 80 passed as its offset, and shows the
		// name taken from the intent.
		popupOverlay.showPopup(popView, targetPoint, 80);
	}
	
	@Override
	protected void onDestroy() {
		// Each lifecycle call is passed to the MapView before the superclass handles it.
		mapView.destroy();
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
