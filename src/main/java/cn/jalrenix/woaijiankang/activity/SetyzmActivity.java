package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * activity_setyzm.xml
 * 
 */
public class SetyzmActivity extends BaseActivity {

	EditText codeInput;

	TextView sendButton;

	TextView phoneText;

	String phone;

	String code = "";
	/**
	 * Stays "0" unless the launching intent carries a "type" extra.
	 */
	String type = "0";

	SetyzmActivity activity;

	Handler handler = new SetyzmHandler(this);

	/**
	 * The send button is disabled before the worker thread starts, so repeated taps cannot start a
	 * second countdown. Nothing in this method re-enables it.
	 */
	public final void startCountdown() {
		sendButton.setEnabled(false);
		new Thread(new SetyzmCountdownRunnable(this)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setyzm);
		activity = this;
		if (getIntent().hasExtra("type")) {
			type = getIntent().getStringExtra("type");
		}

		TextView title = (TextView) findViewById(R.id.tv_top_title);
		title.setText("验证码");
		TextView backText = (TextView) findViewById(R.id.btn_top_back);
		backText.setText("< 返回");
		backText.setOnClickListener(new YzmBackListener(this));

		TextView btnNext = (TextView) findViewById(R.id.btn_top_right);
		btnNext.setText("下一步 >");
		btnNext.setVisibility(View.VISIBLE);

		btnNext.setOnClickListener(new YzmNextListener(this));

		codeInput = (EditText) findViewById(R.id.et_yzm);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		// Read without a hasExtra check, so phone may be null here.
		phone = getIntent().getStringExtra("phone");
		phoneText.setText(phone);

		sendButton = (TextView) findViewById(R.id.btn_yzm);
		sendButton.setOnClickListener(new SetyzmResendClickListener(this));
		// Called last because it disables sendButton, which must already be looked up. The resend
		// countdown starts as soon as the screen opens.
		startCountdown();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, with repeat count 0, returns to RegistOneActivity and
		// consumes the event. Auto-repeats fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 表示按返回键时的操作
			startActivity(new Intent(activity, RegistOneActivity.class).putExtra("type", type));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
