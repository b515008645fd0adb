/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the overlay that marks the
 * user's own position. It holds the position it was given.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
		mapView.refresh();
	}
}
