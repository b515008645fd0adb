/*
 * Stand-in for the Baidu map SDK, which no package registry serves: one driving plan.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKRoutePlan {
	private final List<MKRoute> routes = new ArrayList<MKRoute>();

	MKRoutePlan() {
	}

	void addRoute(MKRoute route) {
		routes.add(route);
	}

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}
}
