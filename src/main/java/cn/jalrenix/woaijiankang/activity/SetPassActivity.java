/*
 * Shows two password fields under a title bar that has a back button and a visible "完成" button,
 * each wired to its own listener that receives this activity. handler is built when the activity
 * is constructed, before onCreate runs.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * Password screen. The title-bar "完成" button is handled by SetPassSubmitClickListener and back by
 * SetPassBackClickListener, so onClick is left empty.
 */
public class SetPassActivity extends BaseActivity implements View.OnClickListener {

	EditText passInput;

	EditText passAgainInput;

	SetPassActivity activity;

	/**
	 * These are not assigned anywhere in this class; onCreate fills only the two EditText
	 * references.
	 */
	String pass;
	String passAgain;

	Handler handler = new SetPassHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpass);
		activity = this;
		TextView titleText = (TextView) findViewById(R.id.tv_top_title);
		titleText.setText(R.string.setpass_title);

		TextView backText = (TextView) findViewById(R.id.btn_top_back);
		backText.setOnClickListener(new SetPassBackClickListener(this));
		TextView btnDone = (TextView) findViewById(R.id.btn_top_right);
		btnDone.setText("完成");
		btnDone.setVisibility(View.VISIBLE);

		btnDone.setOnClickListener(new SetPassSubmitClickListener(this));

		passAgainInput = (EditText) findViewById(R.id.et_passagain);
		passInput = (EditText) findViewById(R.id.et_pass);
	}

	@Override
	public void onClick(View v) {

	}
}
