/*
 * Stand-in for the Baidu map SDK, which no package registry serves: one transit plan, made of
 * rides (lines) and walks (routes), and its length in metres.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKTransitRoutePlan {
	private final List<MKLine> lines = new ArrayList<MKLine>();
	private final List<MKRoute> walks = new ArrayList<MKRoute>();
	private final int distance;

	MKTransitRoutePlan(int distance) {
		this.distance = distance;
	}

	void addLine(MKLine line) {
		lines.add(line);
	}

	void addWalk(MKRoute walk) {
		walks.add(walk);
	}

	public int getNumLines() {
		return lines.size();
	}

	public int getNumRoute() {
		return walks.size();
	}

	public MKLine getLine(int index) {
		return lines.get(index);
	}

	public MKRoute getRoute(int index) {
		return walks.get(index);
	}

	public int getDistance() {
		return distance;
	}
}
