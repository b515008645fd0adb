/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the position that
 * MyLocationOverlay shows, in degrees.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float direction;
}
