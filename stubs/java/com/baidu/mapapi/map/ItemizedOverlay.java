/*
 * Stand-in for the Baidu map SDK, which no package registry serves: an overlay of markers. A tap
 * on the map reaches onTap(GeoPoint, MapView); that finds the marker under it and calls
 * onTap(int) with its index.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final List<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(T item) {
		items.add(item);
	}

	/** Called with the index of the tapped marker. */
	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		int slop = TAP_SLOP;
		if (marker != null) {
			slop = Math.max(slop, Math.max(marker.getIntrinsicWidth(), marker.getIntrinsicHeight()) / 2);
		}
		// The last added marker is drawn on top, so it is tried first.
		for (int i = items.size() - 1; i >= 0; i--) {
			if (mapView.near(items.get(i).point, point, slop)) {
				return onTap(i);
			}
		}
		return false;
	}

	@Override
	boolean onMapTap(MapView view, GeoPoint point) {
		return onTap(point, view);
	}
}
