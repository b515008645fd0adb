package cn.jalrenix.woaijiankang.until;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jalrenix.woaijiankang.activity.WebViewActivity;

/**
 * Shows the screen's progress views while a page loads and hides them when it has loaded. Links
 * open in the same WebView.
 */
public class ZixunWebViewClient extends WebViewClient {

	private final WebViewActivity activity;

	public ZixunWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressLayout.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
		activity.progressLayout.setVisibility(View.GONE);
	}
}
