/*
 * Covers the dynamic tab's badges and lists and the more tab's rows, using the `tabPage`, `next`
 * and `mapi` helpers from OrdersTest. `dynamic()` waits for the tab's counts. `resume` calls
 * onResume and waits for noticeReply to be replaced, which shows the counts were fetched again.
 * Opening a notice or the broadcasts stores the newest id in preferences, and after `resume` that
 * count drops to zero and its badge hides. Page size is reset to 10 after every test, because one
 * test lowers it to 1.
 */
package cn.jalrenix.woaijiankang.activity;

import static cn.jalrenix.woaijiankang.activity.OrdersTest.mapi;
import static cn.jalrenix.woaijiankang.activity.OrdersTest.next;
import static cn.jalrenix.woaijiankang.activity.OrdersTest.tabPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.db.HealthStore;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DynamicMoreTest extends AppTestBase {

	/**
	 * JUnit makes a new instance for each test, so this field is built again each time against
	 * that test's application.
	 */
	PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

	@After
	public void pageSize() {
		// Reset after every test, pass or fail, so a lowered page size cannot leak into later
		// tests.
		AppConfig.pageSize = "10";
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	DynamicActivity dynamic() {
		DynamicActivity d = tabPage(DynamicActivity.class);
		// mineCount is set once the counts reply arrives, so it serves as the sign that the tab
		// has loaded.
		waitFor(() -> d.mineCount != null);
		return d;
	}

	/** Back on the tab: the counts are asked for again. */
	static void resume(DynamicActivity d) {
		String before = d.noticeReply;
		d.onResume();
		// This compares references, not text: the wait ends as soon as a new string is assigned,
		// even if it reads the same as the old one.
		waitFor(() -> d.noticeReply != before);
	}

	@Test
	public void aReadNoticeNoLongerCountsAsNew() {
		DynamicActivity d = dynamic();
		assertEquals("2", d.sysBadge.getText().toString());
		d.noticeLayout.performClick();
		NoticeListActivity list = next(d, NoticeListActivity.class).get();
		assertEquals(2, list.listView.getAdapter().getCount());
		shadowOf(list.listView).performItemClick(1);
		View notice = next(list, NoticeActivity.class).get().getWindow().getDecorView();
		assertEquals("系统升级通知", text(notice, R.id.tv));
		assertEquals("2026-02-01", text(notice, R.id.tv_status));
		assertTrue(text(notice, R.id.tv_content).startsWith("平台将于本周六"));
		// After opening notice 702 its id is stored as sys_id; once the tab resumes, the system
		// count is 0 and its badge is hidden.
		assertEquals("702", prefs.getString("sys_id"));
		resume(d);
		assertEquals("0", d.sysCount);
		assertEquals(View.GONE, d.sysBadge.getVisibility());
	}

	@Test
	public void newBroadcastsAreKeptAndOlderOnesComeFromTheDatabase() {
		HealthStore store = new HealthStore(RuntimeEnvironment.getApplication());
		// Four older broadcasts, with times 791 to 794, are saved to the local store before the
		// tab loads.
		for (int t = 791; t <= 794; t++) {
			store.saveRecord("[{\"title\":\"旧播报" + t + "\",\"content\":\"c\"}]", String.valueOf(t));
		}
		DynamicActivity d = dynamic();
		assertEquals("2", d.newsBadge.getText().toString());
		d.broadcastLayout.performClick();
		HealListActivity heal = next(d, HealListActivity.class).get();
		waitFor(() -> heal.items.size() == 5);
		assertEquals("802", prefs.getString("news_id"));
		assertTrue(text(heal.adapter.getView(4, null, heal.listView), R.id.tv_content).startsWith("春季过敏早预防"));
		// The first row has time 792, so 791 is still left in the database until the pull-down
		// below.
		assertEquals("792", heal.items.get(0).getTime());
		// Pulling down shows the older one left in the database.
		heal.listView.startRefresh();
		assertEquals(6, heal.items.size());
		assertTrue(text(heal.adapter.getView(0, null, heal.listView), R.id.tv_content).startsWith("旧播报791"));
		resume(d);
		assertEquals("0", d.newsCount);
		assertEquals(View.GONE, d.newsBadge.getVisibility());
	}

	@Test
	public void mentionsArePagedAndReadOnce() throws Exception {
		prefs.putString("f_id", "1001");
		// mapi calls the order API directly: one booking before the tab opens, and one more before
		// the retried page.
		mapi("order", "doSubmit", "detl_id", "90013", "member_id", "2001");
		// One mention per page, so the second mention needs a second request.
		AppConfig.pageSize = "1";
		DynamicActivity d = dynamic();
		assertEquals("2", d.mineBadge.getText().toString());
		d.mentionLayout.performClick();
		ActiveListActivity active = next(d, ActiveListActivity.class).get();
		waitFor(() -> active.activeList.size() == 1);
		assertTrue(active.activeList.get(0).getText().startsWith("您已成功预约"));
		ListAdapter rows = active.listView.getAdapter();
		// With the server stopped, clicking the last row fails to load the next page and shows the
		// reload toast; the click after the restart fetches that page again.
		server.stop();
		rows.getView(rows.getCount() - 1, null, active.listView).performClick();
		waitFor(() -> "您的网络不给力，请上拉重新加载".equals(ShadowToast.getTextOfLatestToast()));
		restartServer();
		mapi("order", "doSubmit", "detl_id", "90013", "member_id", "2001");
		rows.getView(rows.getCount() - 1, null, active.listView).performClick();
		waitFor(() -> active.activeList.size() == 2);
		assertTrue(text(active.adapter.getView(1, null, active.listView), R.id.tv).contains("已通过审核"));
		resume(d);
		assertEquals("0", d.mineCount);
		assertEquals(View.GONE, d.mineBadge.getVisibility());
	}

	@Test
	public void moreRowsFollowTheLogin() {
		MoreActivity more = tabPage(MoreActivity.class);
		// While logged out, the change-password row is hidden.
		assertEquals(View.GONE, more.changePassLayout.getVisibility());
		more.loginLayout.performClick();
		next(more, LoginActivity.class);
		more.findPassLayout.performClick();
		// The find-password row passes type "1" to the screen it starts.
		assertEquals("1", shadowOf(more).getNextStartedActivity().getStringExtra("type"));
		more.registLayout.performClick();
		RegistOneActivity regist = next(more, RegistOneActivity.class).get();
		regist.findViewById(R.id.tv_xieyi).performClick();
		assertEquals("用户协议", text(next(regist, XieYiActivity.class).get().getWindow().getDecorView(), R.id.tv_top_title));
		more.findViewById(R.id.ll_about).performClick();
		AboutActivity about = next(more, AboutActivity.class).get();
		about.findViewById(R.id.btn_top_back).performClick();
		assertTrue(about.isFinishing());
		prefs.putString("f_id", "1001");
		// Visibility is re-evaluated only in onResume, so the login written just above takes
		// effect only after this call.
		more.onResume();
		assertEquals(View.GONE, more.loginLayout.getVisibility());
		more.changePassLayout.performClick();
		next(more, PassWordModifyActivity.class);
	}

	@Test
	public void feedbackIsSentAndAnEmptyOneRefused() {
		MoreActivity more = tabPage(MoreActivity.class);
		more.findViewById(R.id.ll_feedback).performClick();
		FeedbackActivity feedback = next(more, FeedbackActivity.class).get();
		View done = feedback.findViewById(R.id.btn_top_right);
		// An empty message is refused locally with a toast, without finishing the screen.
		done.performClick();
		assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
		feedback.contentEdit.setText("希望增加夜间门诊");
		feedback.contactEdit.setText("13900000000");
		done.performClick();
		// The screen finishes only after the server accepts the feedback, so the wait is on
		// isFinishing.
		waitFor(feedback::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
	}
}
