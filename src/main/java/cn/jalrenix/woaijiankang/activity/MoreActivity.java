/*
 * Shows the "more" tab, whose onClick maps row ids to the login, registration, password recovery,
 * password change, feedback and about screens. On each resume it checks the stored "f_id". When it
 * is empty or missing, it shows the login, register and find-password rows. When it is present, it
 * shows only the change-password row.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

public class MoreActivity extends BaseActivity implements
		View.OnClickListener {
	MoreActivity context;
	TextView titleView, backButton;
	RelativeLayout loginLayout, registLayout, findPassLayout, changePassLayout;
	PreferenceStore prefs;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_login:
			startActivity(new Intent(context, LoginActivity.class));
			break;
		case R.id.ll_regist:
			startActivity(new Intent(context, RegistOneActivity.class));
			break;
		case R.id.ll_findpass:
			Intent intent = new Intent(context, RegistOneActivity.class);
			// Password recovery opens the same RegistOneActivity as registration, told apart by
			// the "type" extra "1".
			intent.putExtra("type","1");
			startActivity(intent);
			break;
		case R.id.ll_xiugaipass:
			startActivity(new Intent(context, PassWordModifyActivity.class));
			break;
		case R.id.ll_feedback:
			startActivity(new Intent(context, FeedbackActivity.class));
			break;
		case R.id.ll_about:
			startActivity(new Intent(context, AboutActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		context = this;
		titleView = (TextView) findViewById(R.id.tv_top_title);
		titleView.setText("更多");
		backButton = (TextView) findViewById(R.id.btn_top_back);
		// No back button here, since this screen is a top-level tab.
		backButton.setVisibility(View.GONE);
		prefs = new PreferenceStore(this);
		loginLayout = (RelativeLayout) findViewById(R.id.ll_login);
		registLayout = (RelativeLayout) findViewById(R.id.ll_regist);
		findPassLayout = (RelativeLayout) findViewById(R.id.ll_findpass);
		changePassLayout = (RelativeLayout) findViewById(R.id.ll_xiugaipass);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so coming back from login or logout updates which rows are
		// visible.
		if(prefs.getStringOrDefault("f_id", "").equals("")){
			loginLayout.setVisibility(View.VISIBLE);
			registLayout.setVisibility(View.VISIBLE);
			findPassLayout.setVisibility(View.VISIBLE);
			changePassLayout.setVisibility(View.GONE);
		}else{
			loginLayout.setVisibility(View.GONE);
			registLayout.setVisibility(View.GONE);
			findPassLayout.setVisibility(View.GONE);
			changePassLayout.setVisibility(View.VISIBLE);
		}
	}
}
