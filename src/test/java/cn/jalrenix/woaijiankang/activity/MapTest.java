/*
 * Drives the map screens under Robolectric by storing a user location in preferences, opening a
 * hospital's map from its intro page, and checking the markers, route plans, route steps and
 * nearby-place searches that follow from that location. The before-hook's location is what each
 * map screen reads as the user's point, and locate can replace it before a screen is built, as the
 * empty-search test does. openMap is the shared path from the hospital intro to MapActivity and is
 * reused by the route tests. A test that stops the server restarts it afterwards so later tests
 * can reach it again.
 */
package cn.jalrenix.woaijiankang.activity;

import static cn.jalrenix.woaijiankang.activity.BookingTest.next;
import static cn.jalrenix.woaijiankang.activity.BookingTest.open;
import static cn.jalrenix.woaijiankang.activity.BookingTest.row;
import static cn.jalrenix.woaijiankang.activity.BookingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.mapapi.map.TransitOverlay;

import android.app.ProgressDialog;
import android.widget.ListView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.PreferenceStore;
import cn.jalrenix.woaijiankang.until.QDApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MapTest extends AppTestBase {

	/**
	 * Nothing in the app writes the user's location (prefs latitude/longitude) that the map
	 * screens read; it is stored here as a location provider would, in central Guangzhou.
	 */
	@Before
	public void storeLocation() {
		// The values are decimal strings; 113.26 becomes the 113260000 longitude E6 asserted as
		// the user's point in theHospitalIsOnTheMapWithItsPopup.
		locate("23.13", "113.26");
	}

	/**
	 * Writes both coordinates through PreferenceStore on the application context, so it must run
	 * before the screen that reads them is built.
	 */
	static void locate(String latitude, String longitude) {
		PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
		prefs.putString("latitude", latitude);
		prefs.putString("longitude", longitude);
	}

	/** Hospital intro 地图 > → the map of 越秀区人民医院 (113.2886,23.1291). */
	static MapActivity openMap() {
		HospitaljieshaoActivity intro = open(HospitaljieshaoActivity.class, "unit_id", "101", "unit_name", "越秀区人民医院");
		// The map button depends on the loaded hospital record, so the click waits for it; without
		// the record no MapActivity starts, as theMapButtonWaitsForTheHospital shows.
		waitFor(() -> intro.hospital != null);
		intro.findViewById(R.id.btn_top_right).performClick();
		return next(intro, MapActivity.class);
	}

	@Test
	public void theMapButtonWaitsForTheHospital() {
		// With the server down the hospital load fails and shows its toast, and the later click
		// then starts no activity.
		server.stop();
		HospitaljieshaoActivity intro = open(HospitaljieshaoActivity.class, "unit_id", "101", "unit_name", "越秀区人民医院");
		waitFor(() -> "获取医院信息失败".equals(ShadowToast.getTextOfLatestToast()));
		intro.findViewById(R.id.btn_top_right).performClick();
		assertEquals(null, shadowOf(intro).getNextStartedActivity());
		// Restarted so that later tests in the class reach the server again.
		restartServer();
	}

	@Test
	public void theHospitalIsOnTheMapWithItsPopup() {
		MapActivity map = openMap();
		// E6 values are degrees times one million: the hospital's 23.1291 becomes 23129100, and
		// the stored 113.26 becomes 113260000 for the user.
		assertEquals(23129100, map.targetPoint.getLatitudeE6());
		assertEquals(113260000, map.currentPoint.getLongitudeE6());
		// Two overlays are expected, and index 1 is the hospital marker cast below.
		assertEquals(2, map.mapView.getOverlays().size());
		assertSame(map.mapView, map.popView.getParent());
		assertEquals("越秀区人民医院", map.popText.getText().toString());
		// A tap on the hospital's marker shows its popup again.
		map.popText.setText("");
		// The popup text was cleared just before, so the assertion below proves that the tap
		// refilled it.
		MapItemizedOverlay marker = (MapItemizedOverlay) map.mapView.getOverlays().get(1);
		marker.onTap(map.targetPoint, map.mapView);
		assertEquals("越秀区人民医院", map.popText.getText().toString());
		map.popView.performClick();
	}

	@Test
	public void transitAndDrivingRoutesWithTheirSteps() {
		MapActivity map = openMap();
		// The ride button opens the plan list, whose adapter is set only after the search returns,
		// hence the wait.
		map.btnRide.performClick();
		TraveRoutesListActivity plans = next(map, TraveRoutesListActivity.class);
		waitFor(() -> plans.listView.getAdapter() != null);
		assertEquals(1, plans.listView.getAdapter().getCount());
		// The single plan row shows 2 in its distance field and the line name with its direction
		// and distance in its content field.
		assertEquals("2", row(plans, 0, R.id.textViewDistance));
		assertEquals("直达线路（向东2.9公里）", row(plans, 0, R.id.textViewPlanContent));
		shadowOf(plans.listView).performItemClick(0);
		TravelRoutesActivity transit = next(plans, TravelRoutesActivity.class);
		waitFor(() -> transit.routes.size() > 0);
		assertEquals("乘车路线", text(transit, R.id.tv_top_title));
		assertTrue(transit.mapView.getOverlays().get(0) instanceof TransitOverlay);
		// The list's toString wraps the one step in brackets; the step is the plan's line name
		// prefixed with 坐.
		assertEquals("[坐直达线路（向东2.9公里）]", transit.routes.toString());

		// The driving route is opened from the same map screen, so both route kinds come from a
		// single openMap.
		map.btnDrive.performClick();
		TravelRoutesActivity driving = next(map, TravelRoutesActivity.class);
		waitFor(() -> driving.routes.size() > 0);
		assertEquals("自驾路线", text(driving, R.id.tv_top_title));
		driving.findViewById(R.id.btn_top_right).performClick();
		XiangQingActivity steps = next(driving, XiangQingActivity.class);
		ListView list = (ListView) steps.findViewById(R.id.list);
		// Driving gives one movement step and the arrival, two rows in all.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("从起点向东行驶2.9公里", row(steps, 0, R.id.tv));
		assertEquals("到达终点", row(steps, 1, R.id.tv));
	}

	@Test
	public void nearbyPlacesAreFoundAroundTheUser() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Grid item 5 of the home screen opens the nearby screen.
		shadowOf(home.gridView).performItemClick(5);
		NearActivity near = next(home, NearActivity.class);
		// The first search is done once a second overlay exists; index 1 holds the found places,
		// nearest first.
		waitFor(() -> near.mapView.getOverlays().size() == 2);
		NearPoiOverlay hospitals = (NearPoiOverlay) near.mapView.getOverlays().get(1);
		assertEquals("gz-h-002", hospitals.getPoi(0).uid);
		// Tapping the first place reports success by a toast.
		hospitals.onTap(0);
		waitFor(() -> "成功，查看详情页面".equals(ShadowToast.getTextOfLatestToast()));
		// 药店, 银行, 停车场: the nearest place of each kind comes first.
		int[] buttons = {R.id.ll_fujian, R.id.ll_photo, R.id.ll_notice};
		// The expected first uid for each button, aligned by index with buttons.
		String[] nearest = {"gz-p-003", "gz-b-001", "gz-c-002"};
		for (int i = 0; i < 3; i++) {
			// Copied to a local so the lambda captures an effectively final value, because i
			// changes on each pass.
			String uid = nearest[i];
			near.findViewById(buttons[i]).performClick();
			waitFor(() -> ((NearPoiOverlay) near.mapView.getOverlays().get(1)).getPoi(0).uid.equals(uid));
		}
	}

	@Test
	public void noPlanAndNoPlaceFoundAreToldToTheUser() {
		// Far from every place: the nearby search finds nothing.
		locate("23.30", "113.50");
		// Built after locate moved the user, so its search runs from the far point and finds
		// nothing.
		NearActivity near = Robolectric.buildActivity(NearActivity.class).setup().get();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		// Only one overlay remains, so no place overlay is added for an empty result.
		assertEquals(1, near.mapView.getOverlays().size());

		// With the map manager gone (as the exit dialog leaves it), no route search starts.
		MapActivity map = openMap();
		((QDApplicationContext) RuntimeEnvironment.getApplication()).manager.destroy();
		// Toasts are reset so the next assertion sees the route search's toast and not the one
		// left by the empty nearby search.
		ShadowToast.reset();
		map.btnRide.performClick();
		TraveRoutesListActivity plans = next(map, TraveRoutesListActivity.class);
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		// The progress dialog shown for the search is closed again after the failure.
		assertTrue(!((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
		// No adapter is set when no search started.
		assertEquals(null, plans.listView.getAdapter());
	}
}
