/*
 * Confirms a booking: it shows the phone number the SMS went to and HTML text passed in the
 * intent, with top-bar buttons to the home tab or the order list. The back key is routed to
 * handleBackKey.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public class SuccessActivity extends BaseActivity {

	SuccessActivity activity;

	TextView phoneText;

	TextView contentView;

	String phone = "";
	String orderNo = "";
	String htmlContent = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success);
		activity = this;

		// order_no and str are read only when phone is present. Otherwise all three keep their
		// empty defaults, so the screen shows an empty number and body.
		if (getIntent().hasExtra("phone")) {
			phone = getIntent().getStringExtra("phone");
			orderNo = getIntent().getStringExtra("order_no");
			htmlContent = getIntent().getStringExtra("str");
		}

		TextView titleText = (TextView) findViewById(R.id.tv_top_title);
		titleText.setText("预约成功");

		TextView backButton = (TextView) findViewById(R.id.btn_top_back);
		backButton.setText("< 首页");
		findViewById(R.id.btn_top_back).setOnClickListener(new SuccessHomeListener(this));
		
		TextView myOrderButton = (TextView) findViewById(R.id.btn_top_right);
		myOrderButton.setVisibility(View.VISIBLE);
		myOrderButton.setText("我的订单");
		findViewById(R.id.btn_top_right).setOnClickListener(new SuccessOrdersListener(this));

		phoneText = (TextView) findViewById(R.id.tv_phone);
		phoneText.setText("预约短信已发送至:" + phone);

		contentView = (TextView) findViewById(R.id.tv);
		contentView.setText(Html.fromHtml(htmlContent));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeated key events skip this, and every event still goes on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 表示按返回键时的操作
			handleBackKey();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Leaves the booking for the home tab, closing the booking screens under this one: the back
	 * key and "< 首页" (SuccessHomeListener).
	 */
	void handleBackKey() {
		Intent intent = new Intent(this, TabMainActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing TabMainActivity to the front and closes the
		// activities above it, instead of creating a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		TabMainActivity.selectFirstTab();
		finish();
	}
}
