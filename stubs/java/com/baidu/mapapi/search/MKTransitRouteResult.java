/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the answer to a transit
 * search.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKTransitRouteResult {
	private final MKPlanNode start;
	private final List<MKTransitRoutePlan> plans = new ArrayList<MKTransitRoutePlan>();

	MKTransitRouteResult(MKPlanNode start) {
		this.start = start;
	}

	void addPlan(MKTransitRoutePlan plan) {
		plans.add(plan);
	}

	public int getNumPlan() {
		return plans.size();
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans.get(index);
	}

	public MKPlanNode getStart() {
		return start;
	}
}
