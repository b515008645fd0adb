/*
 * Tests booked visits and collected doctors as user 1001: the before-hook logs in through the f_id
 * preference and clears AppConfig.orderStatus, and mapi calls the server's endpoints the way the
 * app does to create or inspect data. Screens are then walked from the My tab: tabPage builds a
 * page with TabMainActivity as its parent, next builds whichever activity the previous one started
 * from the same intent, and confirm presses the positive button of the newest dialog. slotNum
 * reads the schedule's count, so a test can show how booking and cancelling change it on the
 * server.
 */
package cn.jalrenix.woaijiankang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.HttpUtil;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.DesCipher;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends AppTestBase {

	/** A mapi call as the app makes it (user 1001), decrypted. */
	static JSONObject mapi(String module, String action, String... kv) throws Exception {
		// Sends f_id first, then the key-value pairs in order; kv must hold an even number of
		// strings, pairing each key with the value after it.
		List<BasicNameValuePair> p = new ArrayList<BasicNameValuePair>();
		p.add(new BasicNameValuePair("f_id", "1001"));
		for (int i = 0; i < kv.length; i += 2) {
			p.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		}
		// The URL is AppConfig.mapiUrlTemplate filled in with the module and action.
		String reply = HttpUtil.post(p, String.format(AppConfig.mapiUrlTemplate, module, action));
		// Dots in the reply are replaced by slashes before DesCipher.decrypt, and the result is
		// parsed as a JSON object.
		return new JSONObject(DesCipher.decrypt(reply.replace('.', '/')));
	}

	String slotNum() throws Exception {
		// Reads num of the third detail of schedule 9001, which reads 1/5 after one booking and
		// 0/5 after it is cancelled.
		return mapi("sch", "getSchDetl", "sch_id", "9001").getJSONArray("data").getJSONObject(2).getString("num");
	}

	@Before
	public void logIn() {
		new PreferenceStore(RuntimeEnvironment.getApplication()).putString("f_id", "1001");
		// orderStatus is static, so it is reset to keep one test's value from reaching the next.
		AppConfig.orderStatus = "";
	}

	/** A page of the tab screen, built with the tab screen as its parent. */
	static <T extends Activity> T tabPage(Class<T> page) {
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		T p = Robolectric.buildActivity(page).setup().get();
		// Parent set so that the page, when it reaches for its parent, finds the tab screen.
		shadowOf(p).setParent(tabs);
		return p;
	}

	/**
	 * Fails unless the last started activity has the given type, then builds and sets up that
	 * activity from the same intent and returns its controller.
	 */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	WaitDoListActivity openList(int row) {
		MyActivity my = tabPage(MyActivity.class);
		my.findViewById(row).performClick();
		WaitDoListActivity list = next(my, WaitDoListActivity.class).get();
		// Returns only after the list has at least one row.
		waitFor(() -> list.adapter.getCount() > 0);
		return list;
	}

	OrderdetailActivity openOrder(WaitDoListActivity list, int index) {
		// List positions are one ahead of adapter indexes, so index + 1 is clicked.
		shadowOf(list.listView).performItemClick(index + 1);
		return next(list, OrderdetailActivity.class).get();
	}

	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void cancellingAComingVisitFreesItsPlace() throws Exception {
		// Books detail 90013 for member 2001 directly through mapi, so the list starts with one
		// coming visit whose number is kept.
		String no = mapi("order", "doSubmit", "detl_id", "90013", "member_id", "2001").getJSONObject("data").getString("order_no");
		assertEquals("1/5", slotNum());
		WaitDoListActivity list = openList(R.id.ll_daijiuzhen);
		assertEquals(1, list.adapter.getCount());
		OrderdetailActivity detail = openOrder(list, 0);
		assertEquals(no, detail.tvOrderNo.getText().toString());
		assertEquals("越秀区人民医院", detail.tvHospital.getText().toString());
		// Only the slot at the end of the time text is checked.
		assertTrue(detail.tvTime.getText().toString().endsWith("09:00-09:30"));
		assertEquals("待就诊", detail.tvOrderStatus.getText().toString());

		detail.btnCancel.performClick();
		assertEquals("确定要取消预约吗？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		confirm();
		// The detail finishes once the server accepts the cancel, and the schedule's count drops
		// back to 0/5.
		waitFor(detail::isFinishing);
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0/5", slotNum());
		// Back on the list, it reloads: the cancelled visit is gone from 待就诊.
		list.onResume();
		waitFor(() -> list.adapter.getCount() == 0);
		// With no rows left, the list's empty view is shown.
		assertEquals(View.VISIBLE, list.emptyView.getVisibility());
		// The cancelled visit no longer counts in the doctor's 预约数.
		DocDetalActivity doc = BookingTest.open(DocDetalActivity.class, BookingTest.DOCTOR);
		waitFor(() -> doc.docDetal != null);
		assertEquals("1260", doc.appointmentView.getText().toString());
	}

	@Test
	public void allOrdersListEveryStateAndAVisitMayBeCancelledOnce() throws Exception {
		mapi("order", "doSubmit", "detl_id", "90013", "member_id", "2001");
		WaitDoListActivity list = openList(R.id.ll_allyuyue);
		// Two orders: the visit just booked and an earlier one.
		assertEquals(2, list.adapter.getCount());
		// The past visit may not be cancelled: no button.
		assertEquals(View.GONE, openOrder(list, 1).btnCancel.getVisibility());
		OrderdetailActivity detail = openOrder(list, 0);
		detail.btnCancel.performClick();
		confirm();
		waitFor(detail::isFinishing);
		// A second detail built from the same intent tries to cancel the visit again; the server
		// refuses with a toast and the screen stays open.
		OrderdetailActivity again = Robolectric.buildActivity(OrderdetailActivity.class, detail.getIntent()).setup().get();
		again.btnCancel.performClick();
		confirm();
		waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
		list.onResume();
		// After the reload, the first item shows the cancelled state.
		waitFor(() -> "已取消".equals(list.items.get(0).getState()));
	}

	@Test
	public void aDoctorCollectedOnItsIntroIsListedOpenedAndDeleted() throws Exception {
		MyActivity my = tabPage(MyActivity.class);
		my.findViewById(R.id.ll_shoucang).performClick();
		CollectionActivity coll = next(my, CollectionActivity.class).get();
		// The collection starts empty.
		waitFor(() -> coll.emptyView.getVisibility() == View.VISIBLE);
		// Collect 张建国 on his intro page.
		DocDetalActivity doc = BookingTest.open(DocDetalActivity.class, BookingTest.DOCTOR);
		waitFor(() -> doc.docDetal != null);
		doc.findViewById(R.id.btn_top_right).performClick();
		DoctorjieshaoActivity intro = next(doc, DoctorjieshaoActivity.class).get();
		intro.rightView.performClick();
		// The button text changes to 取消收藏 once the collection succeeds.
		waitFor(() -> "取消收藏".equals(intro.rightView.getText().toString()));
		// Calling onResume reloads the collection so the new doctor appears.
		coll.onResume();
		waitFor(() -> coll.adapter.getCount() == 1);
		View row = coll.adapter.getView(0, null, coll.listView);
		assertEquals("张建国", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("越秀区人民医院", ((TextView) row.findViewById(R.id.tv_hospital)).getText().toString());
		shadowOf(coll.listView).performItemClick(0);
		// Clicking the row starts the doctor screen with doc_id 3001.
		assertEquals("3001", shadowOf(coll).getNextStartedActivity().getStringExtra("doc_id"));
		// Deleting the last one empties the list and the server's.
		row.findViewById(R.id.recent_del_btn).performClick();
		waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		// The row is gone from the adapter by the time the toast appears.
		assertEquals(0, coll.adapter.getCount());
		assertEquals(0, mapi("user", "getMarkList", "type", "1").getJSONArray("data").length());
	}
}
