/*
 * Runs the `start` test through JUnitCore from main, prints every failure trace and exits with 0
 * on success and 1 otherwise. The test starts the app, waits for banners and hot words, then walks
 * the home screen's view tree depth-first. It prints each shown, non-empty text, then the banner
 * titles and the hot word count.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.until.AppConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app: the mapi stand-in, then SplashActivity under Robolectric (the host), followed
 * into the tab screen; prints what the home screen shows. Run with README's start command.
 */
public class Launch extends AppTestBase {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Launch.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		MainActivity home = StartTest.startApp(null);
		waitFor(() -> home.banners.size() > 0 && AppConfig.hotList != null);
		System.out.println("Home screen shows:");
		print(home.getWindow().getDecorView());
		for (int i = 0; i < home.banners.size(); i++) {
			System.out.println("  banner: " + home.banners.get(i).getTitle());
		}
		System.out.println("  hot words: " + AppConfig.hotList.size());
	}

	static void print(View view) {
		// isShown is true only if the view and all its ancestors are visible, so text in hidden
		// parts is skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
