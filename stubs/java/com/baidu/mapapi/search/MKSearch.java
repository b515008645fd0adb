/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the search module. It
 * answers nearby POI searches from the place list in places.txt (name contains the keyword,
 * within the radius of the centre, nearest first, one page of 10) and plans transit and driving
 * routes as the straight line between the two points. Each answer reaches the listener given to
 * init on the main looper, as the real SDK's callbacks do. A call returns 0 when the search was
 * started and -1 when it was not (no live BMapManager, destroyed, or missing arguments).
 */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MKSearch {
	// Error codes passed to the listener: found, and nothing found.
	private static final int ERROR_NONE = 0;
	private static final int ERROR_RESULT_NOT_FOUND = 100;
	// Result type codes passed to the listener.
	private static final int TYPE_POI_LIST = 11;
	private static final int TYPE_POI_DETAIL = 52;
	private static final int PAGE_CAPACITY = 10;
	// Up to this many metres a transit plan is a walk; beyond it, a ride.
	private static final int WALK_LIMIT = 1000;
	private static final double EARTH_RADIUS = 6371000.0;
	private static final String[] DIRECTIONS = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;
	private boolean destroyed;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		if (manager == null || !manager.isAlive() || listener == null) {
			return false;
		}
		this.listener = listener;
		destroyed = false;
		return true;
	}

	/** Spelled as the real SDK spells it. Answers not yet delivered are dropped. */
	public void destory() {
		destroyed = true;
		listener = null;
		mainHandler.removeCallbacksAndMessages(null);
	}

	public int poiSearchNearBy(String key, final GeoPoint center, int radius) {
		if (listener == null || key == null || center == null) {
			return -1;
		}
		List<PlaceList.Place> found = new ArrayList<PlaceList.Place>();
		for (PlaceList.Place place : PlaceList.get()) {
			if (place.name.contains(key) && distance(center, place.point) <= radius) {
				found.add(place);
			}
		}
		Collections.sort(found, new Comparator<PlaceList.Place>() {
			@Override
			public int compare(PlaceList.Place a, PlaceList.Place b) {
				return Double.compare(distance(center, a.point), distance(center, b.point));
			}
		});
		if (found.isEmpty()) {
			deliverPoi(null, ERROR_RESULT_NOT_FOUND);
			return 0;
		}
		ArrayList<MKPoiInfo> page = new ArrayList<MKPoiInfo>();
		for (PlaceList.Place place : found.subList(0, Math.min(PAGE_CAPACITY, found.size()))) {
			MKPoiInfo info = new MKPoiInfo();
			info.uid = place.uid;
			info.pt = place.point;
			info.hasCaterDetails = place.hasDetails;
			page.add(info);
		}
		deliverPoi(new MKPoiResult(page), ERROR_NONE);
		return 0;
	}

	public int poiDetailSearch(String uid) {
		if (listener == null || uid == null) {
			return -1;
		}
		int error = ERROR_RESULT_NOT_FOUND;
		for (PlaceList.Place place : PlaceList.get()) {
			if (place.uid.equals(uid) && place.hasDetails) {
				error = ERROR_NONE;
			}
		}
		final int result = error;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPoiDetailSearchResult(TYPE_POI_DETAIL, result);
			}
		});
		return 0;
	}

	/** The city is not used: the straight line needs only the two points. */
	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		if (listener == null || !hasPoint(start) || !hasPoint(end)) {
			return -1;
		}
		int metres = (int) Math.round(distance(start.pt, end.pt));
		String direction = direction(start.pt, end.pt);
		MKTransitRoutePlan plan = new MKTransitRoutePlan(metres);
		if (metres <= WALK_LIMIT) {
			MKRoute walk = new MKRoute(metres);
			walk.addStep(new MKStep("向" + direction + "步行" + metres + "米到达终点"));
			plan.addWalk(walk);
		} else {
			plan.addLine(new MKLine("直达线路（向" + direction + length(metres) + "）"));
		}
		final MKTransitRouteResult result = new MKTransitRouteResult(start);
		result.addPlan(plan);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result, ERROR_NONE);
			}
		});
		return 0;
	}

	/** The cities are not used: the straight line needs only the two points. */
	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		if (listener == null || !hasPoint(start) || !hasPoint(end)) {
			return -1;
		}
		int metres = (int) Math.round(distance(start.pt, end.pt));
		MKRoute route = new MKRoute(metres);
		route.addStep(new MKStep("从起点向" + direction(start.pt, end.pt) + "行驶" + length(metres)));
		route.addStep(new MKStep("到达终点"));
		MKRoutePlan plan = new MKRoutePlan();
		plan.addRoute(route);
		final MKDrivingRouteResult result = new MKDrivingRouteResult();
		result.addPlan(plan);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result, ERROR_NONE);
			}
		});
		return 0;
	}

	private void deliverPoi(final MKPoiResult result, final int error) {
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPoiResult(result, TYPE_POI_LIST, error);
			}
		});
	}

	// Runs the call on the main looper unless the search has been destroyed by then.
	private void post(final Runnable call) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					call.run();
				}
			}
		});
	}

	private static boolean hasPoint(MKPlanNode node) {
		return node != null && node.pt != null;
	}

	// Great-circle distance in metres.
	private static double distance(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.getLatitudeE6() / 1e6);
		double lat2 = Math.toRadians(b.getLatitudeE6() / 1e6);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
	}

	// One of eight compass directions from a to b.
	private static String direction(GeoPoint a, GeoPoint b) {
		double lat = Math.toRadians(a.getLatitudeE6() / 1e6);
		double north = b.getLatitudeE6() - a.getLatitudeE6();
		double east = (b.getLongitudeE6() - a.getLongitudeE6()) * Math.cos(lat);
		double bearing = (Math.toDegrees(Math.atan2(east, north)) + 360.0) % 360.0;
		return DIRECTIONS[(int) Math.round(bearing / 45.0) % 8];
	}

	private static String length(int metres) {
		if (metres < 1000) {
			return metres + "米";
		}
		return String.format(Locale.US, "%.1f公里", metres / 1000.0);
	}
}
