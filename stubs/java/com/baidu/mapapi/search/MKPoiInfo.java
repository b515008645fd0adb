/*
 * Stand-in for the Baidu map SDK, which no package registry serves: one place found by a POI
 * search.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
	public String uid;
	public GeoPoint pt;
	public boolean hasCaterDetails;

	MKPoiInfo() {
	}
}
