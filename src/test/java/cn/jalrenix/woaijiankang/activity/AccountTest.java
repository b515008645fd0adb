/*
 * Drives the account screens (register, login, find and change password, host-app sign-in) under
 * Robolectric against the mapi server each test gets from AppTestBase. Static helpers take the
 * screen a click started, type into fields, click and wait for the toast or dialog a reply brings.
 * Screens move on only after background replies, so every step that needs one waits through
 * waitFor. Tests that stop the server check the retry dialog, restart the server on the same port,
 * then press the dialog's first button.
 */
package cn.jalrenix.woaijiankang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.Arrays;
import java.util.Map;

import mapi.MapiServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

	/** Ends the code screens' 60 s countdown threads, so they post nothing into a later test. */
	@After
	public void endCountdowns() throws InterruptedException {
		stopCountdowns();
	}

	/**
	 * Finds the countdown threads by their stacks, interrupts each and waits up to 2 s for it to
	 * end; the last call runs the main looper once, so messages they already posted are handled
	 * now rather than in the next test.
	 */
	static void stopCountdowns() throws InterruptedException {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			if (Arrays.toString(t.getValue()).contains("SetyzmCountdownRunnable")) {
				t.getKey().interrupt();
				t.getKey().join(2000);
			}
		}
		waitFor(() -> true);
	}

	/** The screen `from` started last, built and shown. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Asserts the class, then builds the screen from that very intent, so extras such as the
		// phone reach it.
		Intent it = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(cls, it).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks and waits for the toast that the reply brings. */
	static String clickForToast(Activity a, int id) {
		// The count is taken before the click, so a toast left from an earlier step can't end the
		// wait.
		int n = ShadowToast.shownToastCount();
		a.findViewById(id).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > n);
		return ShadowToast.getTextOfLatestToast();
	}

	static void pick(Activity a, int row, int item) {
		a.findViewById(row).performClick();
		// The row opens a list dialog; item is the index chosen in it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	static void birthday(Activity a, int y, int m, int d) {
		a.findViewById(R.id.ll_birthday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0: (1991, 4, 6) is shown as 1991-05-06.
		date.updateDate(y, m, d);
		date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
	}

	static AlertDialog alert() {
		// ProgressDialog is itself an AlertDialog, so it is left out: a loading dialog still up
		// must not be taken for the reply's dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static LoginActivity login(String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_zhanghao, phone);
		type(login, R.id.et_mima, password);
		// Waits for a toast, so it suits only replies that bring one.
		clickForToast(login, R.id.btn);
		return login;
	}

	/** Phone screen → code screen with the code the stand-in sent. */
	static SetyzmActivity phoneAndCode(MapiServer server, RegistOneActivity one, String phone) {
		type(one, R.id.et_phone, phone);
		one.findViewById(R.id.btn_top_right).performClick();
		// The phone screen finishes once the phone is accepted; only then has it started the code
		// screen.
		waitFor(one::isFinishing);
		SetyzmActivity yzm = next(one, SetyzmActivity.class);
		assertEquals(phone, text(yzm, R.id.tv_phone));
		// lastSmsCode is the code the server sent to that phone.
		type(yzm, R.id.et_yzm, server.lastSmsCode(phone));
		return yzm;
	}

	@Test
	public void registerWithSmsCodeLogsTheNewUserIn() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.ll_regist).performClick();
		RegistOneActivity one = next(more, RegistOneActivity.class);
		one.findViewById(R.id.tv_xieyi).performClick();
		XieYiActivity xieyi = next(one, XieYiActivity.class);
		assertEquals("file:///android_asset/yonghuxieyi.html", shadowOf((WebView) xieyi.findViewById(R.id.wv)).getLastLoadedUrl());

		SetyzmActivity yzm = phoneAndCode(server, one, "13900000001");
		waitFor(() -> text(yzm, R.id.btn_yzm).startsWith("重新获取验证码("));
		assertFalse(yzm.sendButton.isEnabled());
		// The countdown's last tick frees the button; a resend brings a new code.
		yzm.handler.sendMessage(Message.obtain(yzm.handler, 2, 0, 0));
		waitFor(yzm.sendButton::isEnabled);
		String first = server.lastSmsCode("13900000001");
		yzm.sendButton.performClick();
		// AppConfig.verifyCode changes only when the resent code's reply has arrived.
		waitFor(() -> !first.equals(AppConfig.verifyCode));
		type(yzm, R.id.et_yzm, server.lastSmsCode("13900000001"));
		yzm.findViewById(R.id.btn_top_right).performClick();

		RegistFinishActivity finish = next(yzm, RegistFinishActivity.class);
		type(finish, R.id.et_name, "李四");
		type(finish, R.id.et_zjnumber, "E1234567");
		type(finish, R.id.et_mima, "abcdef");
		// Item 1 of the ID type list is 护照 and of the sex list 女, as the edit screen shows below.
		pick(finish, R.id.ll_zjlx, 1);
		pick(finish, R.id.ll_sex, 1);
		birthday(finish, 1991, 4, 6);
		assertEquals("注册成功", clickForToast(finish, R.id.btn_top_right));
		assertTrue(finish.isFinishing());
		assertEquals("13900000001", new PreferenceStore(finish).getString("mobile"));

		// The edit screen fills its fields from a server reply, so the name is waited for before
		// the rest is read.
		MyEditActivity edit = Robolectric.buildActivity(MyEditActivity.class).setup().get();
		waitFor(() -> text(edit, R.id.tv_name).equals("李四"));
		assertEquals("女", text(edit, R.id.tv_sex));
		assertEquals("护照", text(edit, R.id.tv_zjlx));
		assertEquals("1991-05-06", text(edit, R.id.tv_birthday));
	}

	@Test
	public void loginStoresTheUser() {
		LoginActivity login = login("13800000000", "123456");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		// 13800000000 with 123456 is the account the server starts with, f_id 1001.
		assertEquals("1001", login.prefStore.getString("f_id"));
		assertEquals("13800000000", login.prefStore.getString("mobile"));
	}

	@Test
	public void findPasswordSetsANewOne() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_find).performClick();
		RegistOneActivity one = next(login, RegistOneActivity.class);
		// Reached from login, the phone screen hides the agreement row.
		assertEquals(View.GONE, one.findViewById(R.id.ll_xieyi).getVisibility());
		SetyzmActivity yzm = phoneAndCode(server, one, "13800000000");
		yzm.findViewById(R.id.btn_top_right).performClick();
		SetPassActivity pass = next(yzm, SetPassActivity.class);
		type(pass, R.id.et_pass, "654321");
		type(pass, R.id.et_passagain, "654321");
		assertEquals("密码设置成功", clickForToast(pass, R.id.btn_top_right));
		assertTrue(pass.isFinishing());
		// The new password logs in and the old one is refused, so that login screen stays open.
		assertTrue(login("13800000000", "654321").isFinishing());
		assertFalse(login("13800000000", "123456").isFinishing());
	}

	@Test
	public void changePasswordFromTheMoreTab() {
		// f_id is what isLoggedIn checks; with it set the More tab shows the change-password row.
		new PreferenceStore(org.robolectric.RuntimeEnvironment.getApplication()).putString("f_id", "1001");
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals(View.VISIBLE, more.findViewById(R.id.ll_xiugaipass).getVisibility());
		more.findViewById(R.id.ll_xiugaipass).performClick();
		PassWordModifyActivity modify = next(more, PassWordModifyActivity.class);
		type(modify, R.id.et_nowpass, "000000");
		type(modify, R.id.et_pass, "111111");
		type(modify, R.id.et_pass_again, "111111");
		// A wrong current password keeps the screen open for another try.
		assertEquals("原密码错误", clickForToast(modify, R.id.btn_top_right));
		assertFalse(modify.isFinishing());
		type(modify, R.id.et_nowpass, "123456");
		assertEquals("密码修改成功", clickForToast(modify, R.id.btn_top_right));
		assertTrue(modify.isFinishing());
		assertTrue(login("13800000000", "111111").isFinishing());
	}

	@Test
	public void hostAppLoginScreenSignsInOrOpensTheHostApp() {
		// The host app's values come in one query-style extra; H10001 is the userId the server
		// gives host_demo, and login_name is where checkLoginAndUpdate keeps the account.
		Intent intent = new Intent().putExtra("param", "XWtoken=t&XWappid=app&login_Account=host_demo");
		LoginLTActivity lt = Robolectric.buildActivity(LoginLTActivity.class, intent).setup().get();
		waitFor(lt::isFinishing);
		assertEquals("用户信息验证成功", ShadowToast.getTextOfLatestToast());
		assertEquals("H10001", AppConfig.userId);
		assertEquals("host_demo", new PreferenceStore(lt).getString("login_name"));

		// Without the param extra the screen closes at once and starts nothing.
		LoginLTActivity bare = Robolectric.buildActivity(LoginLTActivity.class).setup().get();
		assertTrue(bare.isFinishing());
		assertNull(shadowOf(bare).getNextStartedActivity());
	}

	@Test
	public void registeredPhoneWrongCodeAndEmptyNameAreRefused() {
		RegistOneActivity one = Robolectric.buildActivity(RegistOneActivity.class).setup().get();
		type(one, R.id.et_phone, "13800000000");
		assertEquals("该手机号已注册", clickForToast(one, R.id.btn_top_right));
		assertFalse(one.isFinishing());

		SetyzmActivity yzm = phoneAndCode(server, one, "13900000002");
		// A wrong code is refused with no wait, right after the click; the screen stays.
		type(yzm, R.id.et_yzm, "x");
		yzm.findViewById(R.id.btn_top_right).performClick();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(yzm.isFinishing());
		type(yzm, R.id.et_yzm, server.lastSmsCode("13900000002"));
		yzm.findViewById(R.id.btn_top_right).performClick();
		RegistFinishActivity finish = next(yzm, RegistFinishActivity.class);
		// Nothing is typed, so the empty name is refused first.
		finish.findViewById(R.id.btn_top_right).performClick();
		assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedLoginStaysAndAFailedOneOffersRetry() {
		LoginActivity login = login("13800000000", "bad");
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		// With the server down the login request fails and the retry dialog appears; restartServer
		// runs before the retry so the resent request reaches it.
		server.stop();
		type(login, R.id.et_mima, "123456");
		login.findViewById(R.id.btn).performClick();
		AlertDialog dialog = alert();
		assertEquals("登录失败，是否重新登录", shadowOf(dialog).getMessage().toString());
		restartServer();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(login::isFinishing);
	}

	@Test
	public void aFailedRegistrationCanBeSentAgain() {
		// The phone comes in as an extra, skipping the phone and code screens.
		Intent intent = new Intent().putExtra("phone", "13900000003");
		RegistFinishActivity finish = Robolectric.buildActivity(RegistFinishActivity.class, intent).setup().get();
		type(finish, R.id.et_name, "王五");
		// No ID type is picked, so it stays 身份证: digits 7–14, 19900101, give 1990-01-01, and the
		// odd 17th digit, 1, gives 男.
		type(finish, R.id.et_zjnumber, "440104199001010011");
		type(finish, R.id.et_mima, "abcdef");
		server.stop();
		finish.findViewById(R.id.btn_top_right).performClick();
		AlertDialog dialog = alert();
		restartServer();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(finish::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// 身份证 hides the sex and birthday rows: both come from the number.
		MyEditActivity edit = Robolectric.buildActivity(MyEditActivity.class).setup().get();
		waitFor(() -> text(edit, R.id.tv_name).equals("王五"));
		assertEquals("男", text(edit, R.id.tv_sex));
		assertEquals("1990-01-01", text(edit, R.id.tv_birthday));
	}
}
