/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the answer to a driving
 * search.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKDrivingRouteResult {
	private final List<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();

	MKDrivingRouteResult() {
	}

	void addPlan(MKRoutePlan plan) {
		plans.add(plan);
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
