/*
 * Covers the My tab and the profile, avatar, phone and family-member screens for user 1001, who is
 * logged in by the before-hook; that hook also builds a TabMainActivity and selects its my tab.
 * Child screens are built with next from the intent their parent started, used, and then giveBack
 * delivers the child's result code and intent to the parent's onActivityResult as a finished child
 * would. edit waits for the profile to load, and editSome fills one text row through
 * UserEditSomeActivity in this way. Failure paths are reached by stopping the server, which the
 * test restarts before going on where it needs the server again.
 */
package cn.jalrenix.woaijiankang.activity;

import static cn.jalrenix.woaijiankang.activity.AccountTest.alert;
import static cn.jalrenix.woaijiankang.activity.AccountTest.birthday;
import static cn.jalrenix.woaijiankang.activity.AccountTest.clickForToast;
import static cn.jalrenix.woaijiankang.activity.AccountTest.login;
import static cn.jalrenix.woaijiankang.activity.AccountTest.next;
import static cn.jalrenix.woaijiankang.activity.AccountTest.pick;
import static cn.jalrenix.woaijiankang.activity.AccountTest.text;
import static cn.jalrenix.woaijiankang.activity.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

public class PersonalTest extends AppTestBase {

	/**
	 * Parent of each My tab page built by myTab; logoutGoesHome checks which tab it shows.
	 */
	TabMainActivity tabs;

	@Before
	public void loggedInOnTheMyTab() {
		new PreferenceStore(RuntimeEnvironment.getApplication()).putString("f_id", "1001");
		tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		tabs.getTabHost().setCurrentTabByTag("my");
	}

	@After
	public void endCountdowns() throws InterruptedException {
		AccountTest.stopCountdowns();
	}

	MyActivity myTab() {
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		shadowOf(my).setParent(tabs);
		return my;
	}

	static MyEditActivity edit() {
		MyEditActivity edit = Robolectric.buildActivity(MyEditActivity.class).setup().get();
		// Returns only after the profile name 张三 has loaded, so each row holds server data.
		waitFor(() -> text(edit, R.id.tv_name).equals("张三"));
		return edit;
	}

	static void giveBack(Activity a, Activity child) {
		// Robolectric matches the child's starting intent to the request it was started with and
		// hands the child's result to the parent.
		shadowOf(a).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** A text row: UserEditSomeActivity takes the value and gives it back. */
	static void editSome(Activity a, int row, String value) {
		a.findViewById(row).performClick();
		UserEditSomeActivity some = next(a, UserEditSomeActivity.class);
		type(some, R.id.et_content, value);
		// The top-right button sets the result that giveBack then passes on.
		some.findViewById(R.id.btn_top_right).performClick();
		giveBack(a, some);
	}

	@Test
	public void myTabShowsTheUserAndOpensItsRows() {
		MyActivity my = myTab();
		// Waits for both the name and the avatar image.
		waitFor(() -> text(my, R.id.tv_name).equals("张三") && ((ImageView) my.findViewById(R.id.img)).getDrawable() != null);
		assertEquals("1", text(my, R.id.tv_cy));
		// Rows and the screens they open are aligned by index; both order rows open
		// WaitDoListActivity.
		int[] rows = {R.id.ll_user, R.id.ll_mem, R.id.ll_daijiuzhen, R.id.ll_allyuyue, R.id.ll_shoucang};
		Class<?>[] screens = {MyEditActivity.class, MemberListActivity.class, WaitDoListActivity.class, WaitDoListActivity.class, CollectionActivity.class};
		for (int i = 0; i < rows.length; i++) {
			my.findViewById(rows[i]).performClick();
			Intent it = shadowOf(my).getNextStartedActivity();
			assertEquals(screens[i].getName(), it.getComponent().getClassName());
		}

		// Clearing f_id logs out; a new My tab then starts LoginActivity once the main looper has
		// run 200 ms.
		new PreferenceStore(my).putString("f_id", "");
		MyActivity out = myTab();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editProfileSavesEveryRow() {
		MyEditActivity edit = edit();
		// pick chooses the option at the given index, and the expected texts below follow the same
		// order: sex 1 is 女, card type 1 is 护照, blood type 2 is AB, marriage 0 is 未婚 and job 4 is
		// 教师.
		pick(edit, R.id.ll_sex, 1);
		pick(edit, R.id.ll_zjlx, 1);
		pick(edit, R.id.ll_xuexing, 2);
		pick(edit, R.id.ll_hunyin, 0);
		pick(edit, R.id.ll_zhiye, 4);
		// The month is zero-based: 6 shows as 1986-07-03 on reload.
		birthday(edit, 1986, 6, 3);
		editSome(edit, R.id.ll_shebaoka, "SB001");
		editSome(edit, R.id.ll_address, "深圳市南山区1号");
		edit.findViewById(R.id.ll_juzhudi).performClick();
		AreaActivity area = next(edit, AreaActivity.class);
		// Two cities are offered, and position 1 gives 深圳.
		waitFor(() -> area.cities.size() == 2);
		shadowOf((ListView) area.findViewById(R.id.list)).performItemClick(1);
		giveBack(edit, area);
		// Saving reports 保存成功 and closes the editor; a new editor then reloads every row from the
		// server.
		assertEquals("保存成功", clickForToast(edit, R.id.btn_top_right));
		assertTrue(edit.isFinishing());

		MyEditActivity again = edit();
		String[] expect = {"女", "护照", "AB", "未婚", "教师", "1986-07-03", "SB001", "深圳市南山区1号", "深圳"};
		int[] views = {R.id.tv_sex, R.id.tv_zjlx, R.id.tv_xuexing, R.id.tv_hunyin, R.id.tv_zhiye, R.id.tv_birthday, R.id.tv_shebaoka, R.id.tv_address, R.id.tv_juzhudi};
		for (int i = 0; i < views.length; i++) {
			assertEquals(expect[i], text(again, views[i]));
		}
	}

	@Test
	public void avatarFromTheGalleryIsUploadedAndShownOnTheMyTab() throws Exception {
		MyActivity my = myTab();
		waitFor(() -> "张三".equals(my.user.getTruename()));
		// The first upload has no earlier address to differ from.
		String first = uploadAvatar(my, "");
		// A second change gets an address of its own, so the first picture is not shown again.
		uploadAvatar(my, first);
	}

	/** Picks a gallery picture on 修改资料 and saves; returns the avatar a fresh My tab then shows. */
	String uploadAvatar(MyActivity my, String before) throws Exception {
		MyEditActivity edit = edit();
		pick(edit, R.id.ll_user, 1);
		// Choice 1 of the avatar picker starts a gallery request for content.
		Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// A small file is placed in the cache dir, and a cursor for the content URI returns its
		// path in the _data column, so the screen can turn the picked URI into a file.
		File file = new File(edit.getCacheDir(), "photo.png");
		Files.write(file.toPath(), new byte[] {1, 2, 3});
		Uri uri = Uri.parse("content://gallery.test/images/7");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(List.of("_data"));
		cursor.setResults(new Object[][] {{file.getAbsolutePath()}});
		shadowOf(edit.getContentResolver()).setCursor(uri, cursor);
		shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
		clickForToast(edit, R.id.btn_top_right);
		// Saving hands the upload to a MyEditUploadThread; joining every live one lets the upload
		// finish before the My tab reloads.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof MyEditUploadThread) {
				t.join();
			}
		}
		my.onResume();
		assertEquals(AppConfig.avatarPath, my.user.getAvatar());
		MyActivity fresh = myTab();
		// A fresh tab loads the server's address, which must contain avatar_1001_ and differ from
		// the previous upload's.
		waitFor(() -> fresh.user.getAvatar() != null && fresh.user.getAvatar().contains("/img/avatar_1001_")
				&& !fresh.user.getAvatar().equals(before));
		return fresh.user.getAvatar();
	}

	@Test
	public void changePhoneWithACode() {
		MyEditActivity edit = edit();
		edit.findViewById(R.id.ll_phone).performClick();
		RegistOneActivity one = next(edit, RegistOneActivity.class);
		assertEquals("更换手机号", text(one, R.id.tv_top_title));
		SetyzmActivity yzm = AccountTest.phoneAndCode(server, one, "13900000009");
		assertEquals("保存成功", clickForToast(yzm, R.id.btn_top_right));
		assertTrue(yzm.isFinishing());
		edit.onResume();
		assertEquals("13900000009", text(edit, R.id.tv_phone));
		// The new number logs in with password 123456, so the change reached the account.
		assertTrue(login("13900000009", "123456").isFinishing());
	}

	@Test
	public void familyMembersAddEditAndDelete() {
		ActivityController<MemberListActivity> c = Robolectric.buildActivity(MemberListActivity.class).setup();
		MemberListActivity list = c.get();
		// The list starts with the account holder only.
		waitFor(() -> list.users.size() == 1);
		list.findViewById(R.id.btn_top_right).performClick();
		MemAddActivity add = next(list, MemAddActivity.class);
		editSome(add, R.id.ll_name, "张小红");
		birthday(add, 2018, 0, 9);
		assertEquals("保存成功", clickForToast(add, R.id.btn_top_right));
		assertTrue(add.isFinishing());
		// Pausing and resuming the list reloads it with the new member.
		c.pause().resume();
		waitFor(() -> list.users.size() == 2);
		assertEquals("张小红", list.users.get(1).getTruename());

		// performItemClick on the list view at position 1 opens the second member for editing.
		list.listView.performItemClick(null, 1, 1);
		MemEditActivity memEdit = next(list, MemEditActivity.class);
		editSome(memEdit, R.id.ll_name, "张小兰");
		assertEquals("保存成功", clickForToast(memEdit, R.id.btn_top_right));
		// The edit result goes back to the list, which reloads the renamed member.
		giveBack(list, memEdit);
		waitFor(() -> list.users.size() == 2 && "张小兰".equals(list.users.get(1).getTruename()));
	}

	@Test
	public void logoutGoesHome() {
		MyActivity my = myTab();
		// A non-null avatar path is set so that the logout's reset to null can be seen.
		AppConfig.avatarPath = "/uploaded/photo.png";
		my.findViewById(R.id.btn_loginout).performClick();
		AlertDialog dialog = alert();
		assertEquals("确认要退出吗?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("", new PreferenceStore(my).getString("f_id"));
		assertNull(AppConfig.avatarPath);
		// Logout moves the tab host back to main.
		assertEquals("main", tabs.getTabHost().getCurrentTabTag());
	}

	@Test
	public void memberFormNeedsANameAndABirthday() {
		MemAddActivity add = Robolectric.buildActivity(MemAddActivity.class).setup().get();
		// The name is checked before the birthday, so an empty form reports the name first.
		add.findViewById(R.id.btn_top_right).performClick();
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		editSome(add, R.id.ll_name, "张小红");
		add.findViewById(R.id.btn_top_right).performClick();
		assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deletingAMemberEmptiesTheList() {
		MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
		waitFor(() -> list.users.size() == 1);
		// Deletes the only member through its row's delete button.
		list.adapter.getView(0, null, list.listView).findViewById(R.id.recent_del_btn).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The old list object is kept so the wait can tell when the reload assigns a new one.
		Object shown = list.users;
		// Request code 10 with RESULT_OK is answered by reloading the members.
		list.onActivityResult(10, Activity.RESULT_OK, null);
		waitFor(() -> list.users != shown);
		assertTrue(list.users.isEmpty() && list.emptyView.isShown());
	}

	@Test
	public void aFailedProfileSaveCanBeSentAgain() {
		MyEditActivity edit = edit();
		// With the server down, saving offers a retry; the server is back before the retry is
		// pressed, so the editor closes.
		server.stop();
		edit.findViewById(R.id.btn_top_right).performClick();
		AlertDialog dialog = alert();
		assertEquals("提交失败，是否重新提交?", shadowOf(dialog).getMessage().toString());
		restartServer();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(edit::isFinishing);
	}

	@Test
	public void aFailedAvatarUploadIsShown() {
		MyEditActivity edit = edit();
		// Setting iconPath makes saving start an avatar upload, whose network failure is reported
		// by toast.
		edit.iconPath = new File(edit.getCacheDir(), "photo.png").getAbsolutePath();
		server.stop();
		edit.findViewById(R.id.btn_top_right).performClick();
		waitFor(() -> "网络连接失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aProfileWithoutACardTypeIsShown() {
		MyEditActivity edit = edit();
		// A what-1 message with a profile lacking a card type is fed straight to the handler, and
		// the name still shows.
		edit.handler.handleMessage(Message.obtain(edit.handler, 1, "{\"status\":1,\"msg\":\"\",\"data\":{\"truename\":\"李四\"}}"));
		assertEquals("李四", text(edit, R.id.tv_name));
	}

	@Test
	public void aPhotoTakenWhileTheScreenWasRecreatedIsKept() throws Exception {
		ActivityController<MyEditActivity> c = Robolectric.buildActivity(MyEditActivity.class).setup();
		// Choice 0 starts the camera with an output URI, and the photo is written there before the
		// screen is recreated.
		pick(c.get(), R.id.ll_user, 0);
		Uri photo = shadowOf(c.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.write(new File(photo.getPath()).toPath(), new byte[] {1, 2, 3});
		// The result reaches the recreated activity, which still points iconPath at
		// usermodify.jpg.
		c.recreate().get().onActivityResult(2, Activity.RESULT_OK, null);
		assertTrue(c.get().iconPath.endsWith("usermodify.jpg"));
	}
}
