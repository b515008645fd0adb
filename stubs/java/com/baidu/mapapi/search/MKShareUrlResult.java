/*
 * Stand-in for the Baidu map SDK, which no package registry serves: a result type that the app's
 * MKSearchListener methods take but never read. The stand-in never produces one (the app starts no
 * such search).
 */
package com.baidu.mapapi.search;

public class MKShareUrlResult {
	MKShareUrlResult() {
	}
}
