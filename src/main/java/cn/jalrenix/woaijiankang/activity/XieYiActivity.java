/*
 * Displays the user agreement. It sets the title from a string resource, wires the back button and
 * loads an HTML page bundled in the app's assets into a WebView.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * 用户协议
 */
public class XieYiActivity extends BaseActivity {

    XieYiActivity self;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        self = this;
        TextView title = (TextView) findViewById(R.id.tv_top_title);
        title.setText(R.string.yonghuxieyi);
        TextView backButton = (TextView) findViewById(R.id.btn_top_back);
        backButton.setOnClickListener(new XieYiBackClickListener(this));
        WebView wb = (WebView) findViewById(R.id.wv);
        wb.loadUrl("file:///android_asset/yonghuxieyi.html");
    }
}
