/*
 * Stand-in for the Baidu map SDK, which no package registry serves: one marker of an
 * ItemizedOverlay.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
	final GeoPoint point;
	final String title;
	final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}
}
