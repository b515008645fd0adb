/*
 * Stand-in for the Baidu map SDK, which no package registry serves: a route (its steps and
 * length in metres).
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKRoute {
	private final List<MKStep> steps = new ArrayList<MKStep>();
	private final int distance;

	MKRoute(int distance) {
		this.distance = distance;
	}

	void addStep(MKStep step) {
		steps.add(step);
	}

	public int getNumSteps() {
		return steps.size();
	}

	public MKStep getStep(int index) {
		return steps.get(index);
	}

	public int getDistance() {
		return distance;
	}
}
