/*
 * Drives the app through Robolectric from the splash screen onwards and checks what each screen
 * shows and stores. startApp is the shared path: it waits for the splash to finish, builds the tab
 * screen from the intent the splash started, then builds the home page by hand and ties it to the
 * tab screen. Tests share static state in AppConfig and the server from the base class, so a test
 * that stops the server restarts it before going on.
 */
package cn.jalrenix.woaijiankang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

	/** Splash → tab screen → home: banners, dots, six menu items, the city, the hot words. */
	static MainActivity startApp(Intent splashIntent) {
		// A null intent is the plain launch; the host-app tests pass an intent carrying a param
		// extra.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
		// The next started activity is read only after the splash is finishing, so the intent
		// checked below is the one it left with.
		waitFor(splash::isFinishing);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Fails here if the splash went anywhere but the tab screen, which is how the sign-in test
		// below sees its success.
		assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class, next).setup().get();
		assertEquals("main", tabs.getTabHost().getCurrentTabTag());
		// Robolectric does not run the tab host's embedded activities: the first tab's page is
		// built here, with the tab screen as its parent as the host would set it.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(home).setParent(tabs);
		((ShadowActivityGroup) Shadow.extract(tabs)).setCurrentActivity(home);
		return home;
	}

	@Test
	public void startShowsTheHomeScreen() {
		// Cleared first so the wait below passes only once this start has loaded the hot words
		// again.
		AppConfig.hotList = null;
		// A last known network fix is planted before the start; its latitude is expected back in
		// preferences as the string "23.13".
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(23.13);
		location.setLongitude(113.26);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
		MainActivity home = startApp(null);
		assertEquals("23.13", new PreferenceStore(home).getString("latitude"));
		// Banners and hot words arrive asynchronously, so both are awaited before anything is
		// counted.
		waitFor(() -> home.banners.size() > 0 && AppConfig.hotList != null);
		// Two banners give two pager pages and two indicator dots.
		assertEquals(2, home.banners.size());
		assertEquals(2, home.pagerAdapter.getCount());
		assertEquals(2, home.pageIndicator.getPageCount());
		assertEquals(6, home.gridView.getAdapter().getCount());
		// No city has been chosen yet, so the label shows its default text.
		assertEquals("城市", home.cityView.getText().toString());
		assertTrue(AppConfig.hotList.size() > 0);
		// Letting exactly one auto-scroll delay pass on the main looper moves the pager from page
		// 0 to 1, and the indicator follows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(home.autoScrollDelay));
		assertEquals(1, home.viewPager.getCurrentItem());
		assertEquals(1, home.pageIndicator.getCurrentPage());

		// Back on the home page asks for confirmation instead of closing, so the latest dialog is
		// the exit question.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals("确定要退出吗？", shadowOf(exit).getMessage().toString());
	}

	@Test
	public void hostAppStartSignsInThenGoesOn() {
		// The host app's sign-in arrives as one query-style string in the param extra.
		Intent intent = new Intent().putExtra("param", "XWtoken=t&XWappid=app&login_Account=host_demo");
		startApp(intent);
		// The account is taken from login_Account, and a token has been set.
		assertEquals("host_demo", AppConfig.loginAccount);
		assertTrue(AppConfig.token.length() > 0);
	}

	@Test
	public void hostAppStartWithUnknownAccountShowsTheRefusal() {
		Intent intent = new Intent().putExtra("param", "XWtoken=t&XWappid=app&login_Account=nobody");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		// ProgressDialog is a subclass of AlertDialog, so it is excluded to wait for the refusal
		// itself and not the progress dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(dialog).getMessage().length() > 0);
		// The negative button closes the splash instead of going on.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(splash::isFinishing);
	}

	@Test
	public void choosingACityStoresItAndTheHomeScreenShowsIt() {
		MainActivity home = startApp(null);
		home.cityView.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		CityActivity city = Robolectric.buildActivity(CityActivity.class, next).setup().get();
		waitFor(() -> city.cityList.size() > 0);
		ListView list = (ListView) city.findViewById(R.id.list);
		// Position 1 is the second city, stored with id "2"; picking it also finishes the list.
		shadowOf(list).performItemClick(1);
		assertTrue(city.isFinishing());
		PreferenceStore prefs = new PreferenceStore(home);
		assertEquals("2", prefs.getString("city_id"));
		// The home page reads the stored city on resume, so onResume is called by hand to refresh
		// the label.
		home.onResume();
		assertEquals("深圳", ((TextView) home.cityView).getText().toString());
	}

	@Test
	public void aFailedCityLoadOffersRetry() {
		// With the server stopped the city load fails and the retry dialog appears.
		server.stop();
		CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("获取城市失败，是否重新获取", shadowOf(dialog).getMessage().toString());
		// The server must be back before the retry is clicked, or the retry would fail again.
		restartServer();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> city.cityList.size() == 2);
	}
}
