/*
 * Stand-in for the Baidu map SDK, which no package registry serves: one instruction of a route.
 */
package com.baidu.mapapi.search;

public class MKStep {
	private final String content;

	MKStep(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
