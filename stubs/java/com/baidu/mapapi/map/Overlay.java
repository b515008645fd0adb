/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the base of everything that
 * MapView.getOverlays() holds. A tap on the map reaches onMapTap from the top overlay down.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	// How close, in pixels, a tap must fall to a marker to hit it.
	static final int TAP_SLOP = 32;

	/** Returns true when this overlay consumed the tap. */
	boolean onMapTap(MapView view, GeoPoint point) {
		return false;
	}
}
