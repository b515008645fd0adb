/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the answer to a POI search,
 * one page of places (nearest first).
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKPoiResult {
	private final ArrayList<MKPoiInfo> pois;
	private final ArrayList<MKCityListInfo> cities = new ArrayList<MKCityListInfo>();

	MKPoiResult(ArrayList<MKPoiInfo> pois) {
		this.pois = pois;
	}

	public int getCurrentNumPois() {
		return pois.size();
	}

	public ArrayList<MKPoiInfo> getAllPoi() {
		return pois;
	}

	public int getCityListNum() {
		return cities.size();
	}

	public MKCityListInfo getCityListInfo(int index) {
		return cities.get(index);
	}
}
