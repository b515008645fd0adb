package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * A plain web page: the "title" extra in the title bar and the page at "url" below it (banner
 * links from the home screen).
 */
public class WebSameActivity extends WebViewActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_websame);
		((TextView) findViewById(R.id.tv_top_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.btn_top_back).setOnClickListener(new WebSameBackClickListener(this));
		url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.webview_content);
		// Links open inside this screen rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}
}
