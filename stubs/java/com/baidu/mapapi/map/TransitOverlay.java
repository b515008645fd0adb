/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the overlay that shows a
 * transit plan. It holds the plan it was given.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends Overlay {
	private final MapView mapView;
	private MKTransitRoutePlan plan;

	public TransitOverlay(Activity activity, MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(MKTransitRoutePlan plan) {
		this.plan = plan;
		mapView.refresh();
	}
}
