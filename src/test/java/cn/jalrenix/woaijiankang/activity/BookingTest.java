package cn.jalrenix.woaijiankang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookingTest extends AppTestBase {

	/** The screen the activity started last, built from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The text a list row shows in the view with the given id. */
	static String row(Activity a, int position, int id) {
		ListView list = (ListView) a.findViewById(R.id.list);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Home 预约挂号 → hospital 101 → 内科 → 心血管内科 → 张建国 → first schedule's slot list. */
	SchDetlActivity toSlots() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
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
		return slots;
	}

	@Test
	public void bookingForAFamilyMemberTakesAPlace() {
		new PreferenceStore(org.robolectric.RuntimeEnvironment.getApplication()).putString("f_id", "1001");
		SchDetlActivity slots = toSlots();
		assertEquals("2/5", row(slots, 0, R.id.tv_status));
		shadowOf(slots.listView).performItemClick(0);
		DoConfirmActivity confirm = next(slots, DoConfirmActivity.class);
		waitFor(() -> confirm.confirmData != null);
		assertEquals("张三", text(confirm, R.id.tv_user));
		assertEquals("越秀区人民医院", text(confirm, R.id.tv_hospital));
		confirm.findViewById(R.id.ll_user).performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(picker).clickOnItem(1);
		assertEquals("张小明", text(confirm, R.id.tv_user));
		confirm.submitButton.performClick();
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		SuccessActivity success = next(confirm, SuccessActivity.class);
		assertEquals("预约短信已发送至:13800000000", text(success, R.id.tv_phone));
		assertTrue(text(success, R.id.tv).contains("越秀区人民医院"));
		success.findViewById(R.id.btn_top_right).performClick();
		assertEquals(WaitDoListActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		success.findViewById(R.id.btn_top_back).performClick();
		assertTrue(success.isFinishing());

		SchDetlActivity again = Robolectric.buildActivity(SchDetlActivity.class, slots.getIntent()).setup().get();
		waitFor(() -> again.items.size() > 0);
		assertEquals("3/5", row(again, 0, R.id.tv_status));
	}
}
