package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 网页页面的父类. The subclass looks up the views; parentView is the window's decor view, the
 * anchor for popups.
 */
public class WebViewActivity extends BaseActivity {

	public WebView webView;
	public ProgressBar progressBar;
	public LinearLayout progressLayout;
	public String url;
	public View parentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parentView = getWindow().getDecorView();
	}
}
