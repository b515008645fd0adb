/*
 * Stand-in for the Baidu map SDK, which no package registry serves: shows one popup view on the
 * map above a point. The view becomes a child of the MapView; tapping it reports index 0 (the
 * stand-in's popup is one piece) to the PopupClickListener.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {
	private final MapView mapView;
	private final PopupClickListener listener;
	GeoPoint point;
	int yOffset;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	public void showPopup(View view, GeoPoint point, int yOffset) {
		this.point = point;
		this.yOffset = yOffset;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClickedPopup(0);
				}
			}
		});
		mapView.showPopupView(this, view);
	}
}
