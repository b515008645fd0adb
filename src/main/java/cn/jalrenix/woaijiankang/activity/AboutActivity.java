/*
 * Shows a fixed page: the layout is inflated, the top bar gets its title and the back button gets
 * its listener.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * "关于我们": the app's name; the back button closes it.
 */
public class AboutActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise find
		// no views.
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.tv_top_title)).setText("关于我们");
		findViewById(R.id.btn_top_back).setOnClickListener(new AboutCloseListener(this));
	}
}
