/*
 * Stand-in for the Baidu map SDK, which no package registry serves: a ride in a transit plan.
 */
package com.baidu.mapapi.search;

public class MKLine {
	private final String title;

	MKLine(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
