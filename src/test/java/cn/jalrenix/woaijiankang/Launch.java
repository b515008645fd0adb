package cn.jalrenix.woaijiankang;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.activity.SplashActivity;
import cn.jalrenix.woaijiankang.activity.TabMainActivity;
import cn.jalrenix.woaijiankang.until.AppConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Starts the app: the mapi stand-in, then SplashActivity under Robolectric (the host), followed
 * into the tab screen; prints what the home screen shows. Run with README's start command.
 */
public class Launch extends AppTestBase {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Launch.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(splash::isFinishing);
		Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
		TabActivity tabs = Robolectric.buildActivity(TabMainActivity.class, next).setup().get();
		Activity home = tabs.getCurrentActivity();
		waitFor(() -> AppConfig.hotList != null);
		System.out.println("Home screen (" + home.getClass().getSimpleName() + ") shows:");
		print(home.getWindow().getDecorView(), "  ");
		System.out.println("Hot words: " + AppConfig.hotList.size());
	}

	static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent);
			}
		}
	}
}
