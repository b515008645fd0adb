/*
 * Builds the main screen as four tabs, each hosting its own activity. The instance last created
 * stays in a static field, so selectFirstTab can switch back to the home tab from elsewhere.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * 主界面：首页、动态、我的、更多四个标签页
 */
public class TabMainActivity extends TabActivity {

	/**
	 * Set in onCreate and never cleared in this class. selectFirstTab does nothing while it is
	 * null.
	 */
	static TabMainActivity current;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		TabHost tabHost = getTabHost();
		// Tabs are added in this order, so index 0 in selectFirstTab is the home tab.
		tabHost.addTab(tabHost.newTabSpec("main").setIndicator("首页")
				.setContent(new Intent(this, MainActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("dynamic").setIndicator("动态")
				.setContent(new Intent(this, DynamicActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("my").setIndicator("我的")
				.setContent(new Intent(this, MyActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("more").setIndicator("更多")
				.setContent(new Intent(this, MoreActivity.class)));
	}

	/**
	 * Goes back to the home tab, e.g. after logging out.
	 */
	static void selectFirstTab() {
		if (current != null) {
			current.getTabHost().setCurrentTab(0);
		}
	}
}
