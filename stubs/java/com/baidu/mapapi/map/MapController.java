/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the map view's controller.
 * It keeps the centre, zoom and click setting that the view uses to place popups and hand taps
 * to overlays. There is no animation: animateTo moves the centre at once.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private static final float MIN_ZOOM = 3f;
	private static final float MAX_ZOOM = 19f;

	private final MapView view;
	GeoPoint center;
	float zoom = 12f;
	boolean clickEnabled;

	MapController(MapView view) {
		this.view = view;
	}

	public void enableClick(boolean enable) {
		clickEnabled = enable;
	}

	public void setZoom(float level) {
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
		view.refresh();
	}

	public void setCenter(GeoPoint point) {
		center = point;
		view.refresh();
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}
}
