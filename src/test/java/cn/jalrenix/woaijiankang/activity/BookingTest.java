/*
 * Drives the booking screens under Robolectric against the server the base class runs. Each test
 * builds an activity, clicks a view or list row, then builds the screen that was started from its
 * intent with `next`. `to` and `open` build a screen directly from string extras. `logIn` signs
 * the user in by writing the `f_id` preference. Screens fill from the server after setup, so each
 * step waits on an activity field before asserting or clicking. Some tests stop and restart the
 * server to reach failure paths.
 */
package cn.jalrenix.woaijiankang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookingTest extends AppTestBase {

	/** The screen the activity started last, built from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from the shadow's queue, so each click can be
		// followed by `next` only once; the class-name check fails fast when a click opened some
		// other screen.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and visible, so the returned activity has
		// its views laid out and its first requests already issued.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The text a list row shows in the view with the given id. */
	static String row(Activity a, int position, int id) {
		// Asking the adapter for a fresh view with no convertView binds that row directly, so it
		// can be read even when the ListView has not laid it out.
		ListView list = (ListView) a.findViewById(R.id.list);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Key, value pairs for `to` and `open`: hospital 101, department 1011 and doctor 3001 with his
	 * name, the same doctor the booking test reaches by clicking.
	 */
	static final String[] DOCTOR = {"unit_id", "101", "dep_id", "1011", "doc_id", "3001", "doc_name", "张建国"};

	/** An intent to the screen with the given string extras, as the screen before it sends. */
	static Intent to(Class<?> type, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		// Extras must come in key, value pairs; with an odd count, extras[i + 1] runs past the
		// array end.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}

	static <T extends Activity> T open(Class<T> type, String... extras) {
		return Robolectric.buildActivity(type, to(type, extras)).setup().get();
	}

	static void logIn() {
		// Screens check `f_id` when clicked rather than when built, which is why tests below can
		// call this after a screen is already open.
		new PreferenceStore(RuntimeEnvironment.getApplication()).putString("f_id", "1001");
	}

	@Test
	public void bookingForAFamilyMemberTakesAPlace() {
		logIn();
		// Home 预约挂号 → hospital 101 → 内科 → 心血管内科 → 张建国 → his first schedule's slots.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Grid item 0 of the home screen opens the hospital list.
		shadowOf(home.gridView).performItemClick(0);
		HospitalListActivity hospitals = next(home, HospitalListActivity.class);
		waitFor(() -> hospitals.hospitals.size() > 0);
		assertEquals("越秀区人民医院", row(hospitals, 0, R.id.tv_title));
		shadowOf(hospitals.listView).performItemClick(0);
		FenYuanActivity unit = next(hospitals, FenYuanActivity.class);
		waitFor(() -> unit.catList.size() > 0);
		shadowOf(unit.listView).performItemClick(0);
		KeshiActivity deps = next(unit, KeshiActivity.class);
		waitFor(() -> deps.items.size() > 0);
		assertEquals("心血管内科", row(deps, 0, R.id.tv));
		shadowOf(deps.listView).performItemClick(0);
		DoctorListActivity doctors = next(deps, DoctorListActivity.class);
		waitFor(() -> doctors.doctorList.size() > 0);
		shadowOf(doctors.listView).performItemClick(1);
		DocDetalActivity doctor = next(doctors, DocDetalActivity.class);
		waitFor(() -> doctor.schList.size() > 0);
		assertEquals("张建国", text(doctor, R.id.tv_doctor));
		assertEquals("20元", text(doctor, R.id.tv_fy));
		shadowOf(doctor.listView).performItemClick(0);
		SchDetlActivity slots = next(doctor, SchDetlActivity.class);
		waitFor(() -> slots.items.size() > 0);
		// The status shows places taken over capacity: 2/5 before this booking, and the reopened
		// screen at the end expects 3/5, which proves the booking took a place.
		assertEquals("2/5", row(slots, 0, R.id.tv_status));
		shadowOf(slots.listView).performItemClick(0);
		DoConfirmActivity confirm = next(slots, DoConfirmActivity.class);
		waitFor(() -> confirm.confirmData != null);
		assertEquals("张三", text(confirm, R.id.tv_user));
		assertEquals("越秀区人民医院", text(confirm, R.id.tv_hospital));
		// The patient row opens a chooser dialog; item 1 switches the patient from the account
		// holder to a family member, and the row text is read back to confirm it.
		confirm.findViewById(R.id.ll_user).performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(picker).clickOnItem(1);
		assertEquals("张小明", text(confirm, R.id.tv_user));
		confirm.submitButton.performClick();
		// Submitting waits on the server's reply; peek leaves the intent queued so `next` can
		// still consume it.
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		SuccessActivity success = next(confirm, SuccessActivity.class);
		assertEquals("预约短信已发送至:13800000000", text(success, R.id.tv_phone));
		assertTrue(text(success, R.id.tv).contains("越秀区人民医院"));
		// The top-right button opens the pending list; its intent is consumed here so that the
		// back button's intent is the next one read.
		success.findViewById(R.id.btn_top_right).performClick();
		assertEquals(WaitDoListActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		success.findViewById(R.id.btn_top_back).performClick();
		assertTrue(success.isFinishing());
		Intent tabs = shadowOf(success).getNextStartedActivity();
		assertEquals(TabMainActivity.class.getName(), tabs.getComponent().getClassName());
		// CLEAR_TOP brings the existing tab screen forward and drops the screens stacked above it,
		// instead of starting a second tab screen on top of them.
		assertTrue((tabs.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// Reusing the slot screen's original intent fetches the slots again, so the count now
		// includes the booking just made.
		SchDetlActivity again = Robolectric.buildActivity(SchDetlActivity.class, slots.getIntent()).setup().get();
		waitFor(() -> again.items.size() > 0);
		assertEquals("3/5", row(again, 0, R.id.tv_status));
	}

	@Test
	public void hospitalIntroShowsTheHospital() {
		// The hospital screen is opened directly with a unit id and name, skipping the list; the
		// intro then loads unit 102's details from the server.
		FenYuanActivity unit = open(FenYuanActivity.class, "unit_id", "102", "unit_name", "天河中心医院");
		unit.findViewById(R.id.btn_top_right).performClick();
		HospitaljieshaoActivity intro = next(unit, HospitaljieshaoActivity.class);
		waitFor(() -> intro.hospital != null);
		assertEquals("天河中心医院", text(intro, R.id.tv_hospital));
		assertEquals("020-85550002", text(intro, R.id.tv_tel));
		assertEquals("地铁3号线体育西路站B出口步行5分钟", text(intro, R.id.tv_bus));
		assertTrue(text(intro, R.id.tv_jieshao).startsWith("天河中心医院是"));
	}

	@Test
	public void doctorIntroCollectsTogglesAndReportsBack() {
		DocDetalActivity doctor = open(DocDetalActivity.class, DOCTOR);
		waitFor(() -> doctor.docDetal != null);
		doctor.findViewById(R.id.btn_top_right).performClick();
		DoctorjieshaoActivity intro = next(doctor, DoctorjieshaoActivity.class);
		assertTrue(text(intro, R.id.tv_jieshao).startsWith("从事心血管内科"));
		assertEquals("收藏", intro.rightView.getText().toString());
		// While logged out, collecting sends the user to login instead of calling the server.
		intro.rightView.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		logIn();
		intro.rightView.performClick();
		// The label flips only after the server replies, so the wait is on the text itself.
		waitFor(() -> "取消收藏".equals(intro.rightView.getText().toString()));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		intro.findViewById(R.id.btn_top_back).performClick();
		// The two activities were built separately, so the intro's result is handed over by hand;
		// receiveResult finds the request by the intent's target class and passes 20 as the result
		// code.
		shadowOf(doctor).receiveResult(to(DoctorjieshaoActivity.class), 20, shadowOf(intro).getResultIntent());
		assertEquals("1", doctor.docDetal.getCollect());
		// A fresh screen reads the favourite flag from the server, so it still being 1 shows that
		// the server stored it.
		DocDetalActivity reopened = open(DocDetalActivity.class, DOCTOR);
		waitFor(() -> reopened.docDetal != null);
		assertEquals("1", reopened.docDetal.getCollect());
		// The detail row is a second way into the intro; the doctor is already collected, so this
		// click removes the favourite.
		reopened.detailLayout.performClick();
		DoctorjieshaoActivity again = next(reopened, DoctorjieshaoActivity.class);
		again.rightView.performClick();
		waitFor(() -> "收藏".equals(again.rightView.getText().toString()));
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thanksAndExperiencesListTheDoctorsLetters() {
		DocDetalActivity doctor = open(DocDetalActivity.class, DOCTOR);
		waitFor(() -> doctor.docDetal != null);
		assertEquals("2", text(doctor, R.id.tv_gxx));
		doctor.gxxLayout.performClick();
		ThkListActivity thanks = next(doctor, ThkListActivity.class);
		// The list has one item yet its name is read from row 1, so the adapter's rows sit one
		// position past the items; this holds for both lists.
		waitFor(() -> thanks.items.size() == 2);
		assertEquals("感谢信", text(thanks, R.id.tv_top_title));
		assertEquals("陈先生", row(thanks, 1, R.id.tv_name));
		assertEquals("回复(1)", row(thanks, 1, R.id.tv_huifushu));
		doctor.jyjyLayout.performClick();
		// The same list activity serves both kinds; which layout was clicked decides the title and
		// the letters loaded.
		ThkListActivity experiences = next(doctor, ThkListActivity.class);
		waitFor(() -> experiences.items.size() == 1);
		assertEquals("就医经验", text(experiences, R.id.tv_top_title));
		assertEquals("吴先生", row(experiences, 1, R.id.tv_name));
	}

	@Test
	public void bannersOpenTheHospitalOrTheLinkedPage() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Banner pages carry the tags vp0, vp1 and so on once the banner data arrives; waiting for
		// vp1 ensures both pages exist before either one is clicked.
		waitFor(() -> home.viewPager.findViewWithTag("vp1") != null);
		// Banner 0 opens the hospital's own screen, while banner 1 opens a web page on the
		// server's base address.
		home.viewPager.findViewWithTag("vp0").performClick();
		FenYuanActivity unit = next(home, FenYuanActivity.class);
		assertEquals("越秀区人民医院", text(unit, R.id.tv_top_title));
		home.viewPager.findViewWithTag("vp1").performClick();
		WebSameActivity page = next(home, WebSameActivity.class);
		assertEquals("就医160", text(page, R.id.tv_top_title));
		assertEquals(server.base() + "/news/601.html", shadowOf(page.webView).getLastLoadedUrl());
		page.findViewById(R.id.btn_top_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void loggedOutFullAndRepeatedBookingsAreRefused() {
		// Schedule 9001 has three slots; the doctor name is left empty because this screen is
		// opened directly.
		SchDetlActivity slots = open(SchDetlActivity.class, "unit_id", "101", "sch_id", "9001", "doctor_name", "");
		waitFor(() -> slots.items.size() == 3);
		shadowOf(slots.listView).performItemClick(0);
		assertEquals(LoginActivity.class.getName(), shadowOf(slots).getNextStartedActivity().getComponent().getClassName());
		logIn();
		// Row 1 is full (3 of 3), so the screen refuses it locally with a toast and starts
		// nothing.
		assertEquals("3/3", row(slots, 1, R.id.tv_status));
		shadowOf(slots.listView).performItemClick(1);
		assertEquals("该时段没有号源,请选择其他时段~!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(slots).getNextStartedActivity());

		// The server refuses a full slot and a second booking of the same slot.
		assertEquals("该时段号源已约满，请选择其他时段", submit("90012"));
		// Slot 90011 books once, returning "" because the success screen opened; the second try is
		// refused by the server.
		assertEquals("", submit("90011"));
		assertEquals("该就诊人已预约过该时段", submit("90011"));
	}

	/** Books the slot on the confirm screen; the toast shown, or "" when the success screen opened. */
	String submit(String detlId) {
		// The slot id is passed under the `dep_id` key.
		DoConfirmActivity confirm = open(DoConfirmActivity.class, "unit_id", "101", "sch_id", "9001", "dep_id", detlId, "time", "");
		waitFor(() -> confirm.confirmData != null);
		// Clearing toasts first means any toast seen after the click belongs to this submission
		// and not to an earlier call.
		ShadowToast.reset();
		confirm.submitButton.performClick();
		// The server answers either way, so the wait ends on whichever comes first: a refusal
		// toast or the success screen.
		waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(confirm).peekNextStartedActivity() != null);
		// This consumes the started intent: a success yields "" and a refusal yields the toast
		// text.
		return shadowOf(confirm).getNextStartedActivity() != null ? "" : ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void doctorListLoadsMorePagesAndAsksAgainForAFailedOne() {
		String size = AppConfig.pageSize;
		// With one doctor per page, the second doctor needs a second request, so paging is
		// exercised with only two doctors.
		AppConfig.pageSize = "1";
		try {
			DoctorListActivity doctors = open(DoctorListActivity.class, "unit_id", "101", "dep_id", "1011", "dep_name", "心血管内科");
			waitFor(() -> doctors.doctorList.size() == 1);
			ListView list = doctors.listView;
			// With the server stopped, clicking the last adapter row fails to load the next page
			// and shows the reload toast; the click after the restart must ask for the same page
			// again and add the second doctor.
			server.stop();
			list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
			waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
			restartServer();
			list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
			waitFor(() -> doctors.doctorList.size() == 2);
			assertEquals("李慧", doctors.doctorList.get(1).getDoctor_name());
		} finally {
			// Restored in finally so that a failed assertion cannot leave the shared static at 1
			// for other tests.
			AppConfig.pageSize = size;
		}
	}

	@Test
	public void anIntroResultBeforeTheDoctorHasLoadedIsTakenCalmly() {
		server.stop();
		DocDetalActivity doctor = open(DocDetalActivity.class, DOCTOR);
		// As Android delivers it to a screen recreated while the intro was open.
		doctor.onActivityResult(20, 20, new Intent().putExtra("shoucang", "1"));
		// With the server stopped the doctor never loads; the result must be ignored, leaving
		// docDetal null, and must not throw.
		assertEquals(null, doctor.docDetal);
		restartServer();
	}

	@Test
	public void aFailedDoctorLoadOffersRetry() {
		server.stop();
		DocDetalActivity doctor = open(DocDetalActivity.class, DOCTOR);
		// A progress dialog shows while the doctor loads; the wait is for the next dialog that is
		// not a progress dialog, which is the retry prompt shown on failure.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("获取医生信息失败，是否重新获取", shadowOf(dialog).getMessage().toString());
		restartServer();
		// The server is restarted before the positive button requests the doctor again, so the
		// retry succeeds.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> doctor.docDetal != null);
		assertEquals("张建国", text(doctor, R.id.tv_doctor));
	}
}
