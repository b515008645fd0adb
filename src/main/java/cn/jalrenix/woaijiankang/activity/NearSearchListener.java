/*
 * Receives Baidu map search results for NearActivity and draws them on its map. A POI result with
 * places replaces the map overlays with the user-location overlay and a NearPoiOverlay of the
 * places. A result with no places but a city list toasts those cities instead. Errors toast a
 * not-found message. Only the POI and POI-detail callbacks act; the route, address, bus, share and
 * suggestion callbacks are empty.
 */
package cn.jalrenix.woaijiankang.activity;

import android.widget.Toast;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class NearSearchListener implements MKSearchListener {
	final NearActivity activity;
	private final MyLocationOverlay overlay;
	private final LocationData locationData;

	NearSearchListener(NearActivity activity, MyLocationOverlay overlay,
			LocationData data) {
		this.activity = activity;
		this.overlay = overlay;
		locationData = data;
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error) {
		// Either a non-zero error code or a null result stops here with a long toast.
		if (error != 0 || res == null) {
			Toast.makeText(this.activity, "抱歉，未找到结果",
					Toast.LENGTH_LONG).show();
			return;
		}
		// When the result has no places, the city list branch below is tried; if both are empty,
		// nothing happens.
		if (res.getCurrentNumPois() > 0) {
			// 将poi结果显示到地图上
			NearPoiOverlay poiOverlay = new NearPoiOverlay(
					this.activity,
					this.activity.mapView, this.activity.search);
			poiOverlay.setData(res.getAllPoi());

			// Clearing first drops the overlays of any earlier search. The location overlay is
			// then added back, so after each search the map holds only it and the new places.
			this.activity.mapView.getOverlays().clear();
			this.activity.mapView.getOverlays().add(overlay);
			this.activity.mapView.refresh();
			
			// Location data is in degrees and GeoPoint takes microdegrees, so a latitude of 39.9
			// becomes 39900000.
			this.activity.mapView.getController().animateTo(
					new GeoPoint((int) (locationData.latitude * 1e6),
							(int) (locationData.longitude * 1e6)));
			
			this.activity.mapView.getOverlays().add(poiOverlay);
			this.activity.mapView.refresh();
			
			// 有带坐标的POI时移回中心点
			for (MKPoiInfo info : res.getAllPoi()) {
				if (info.pt != null) {
					this.activity.mapView.getController().animateTo(
							this.activity.center);
					break;
				}
			}
		} else if (res.getCityListNum() > 0) {
			// 列出找到结果的城市
			String strInfo = "在";
			// Each city is followed by a comma, so the cities A and B give 在A,B,找到结果.
			for (int i = 0; i < res.getCityListNum(); i++) {
				strInfo += res.getCityListInfo(i).city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(this.activity, strInfo,
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result,
			int error) {

	}

	/**
	 * Only shows a short toast for success or failure; the detail page itself is not opened here.
	 */
	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
		if (error != 0) {
			Toast.makeText(this.activity, "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.activity, "成功，查看详情页面",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result,
			int error) {

	}

	@Override
	public void onGetAddrResult(MKAddrInfo info, int error) {

	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {

	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type,
			int error) {

	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int error) {

	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result,
			int error) {

	}

}
