/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the overlay that shows a
 * driving route. It holds the route it was given.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {
	private final MapView mapView;
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(MKRoute route) {
		this.route = route;
		mapView.refresh();
	}
}
