/*
 * Stand-in for the Baidu map SDK, which no package registry serves: a city in which a POI search
 * found results. The stand-in's place list covers one area, so its results never list cities.
 */
package com.baidu.mapapi.search;

public class MKCityListInfo {
	public String city;

	MKCityListInfo() {
	}
}
