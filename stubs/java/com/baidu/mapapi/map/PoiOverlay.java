/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the overlay that marks the
 * places a POI search found. A tap on one of them calls onTap(int) with its index.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class PoiOverlay extends Overlay {
	private final MapView mapView;
	private final ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();

	public PoiOverlay(Activity activity, MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(ArrayList<MKPoiInfo> data) {
		pois.clear();
		if (data != null) {
			pois.addAll(data);
		}
		mapView.refresh();
	}

	public MKPoiInfo getPoi(int index) {
		return pois.get(index);
	}

	/** Called with the index of the tapped place. */
	protected boolean onTap(int index) {
		return false;
	}

	@Override
	boolean onMapTap(MapView view, GeoPoint point) {
		for (int i = pois.size() - 1; i >= 0; i--) {
			if (view.near(pois.get(i).pt, point, TAP_SLOP)) {
				return onTap(i);
			}
		}
		return false;
	}
}
