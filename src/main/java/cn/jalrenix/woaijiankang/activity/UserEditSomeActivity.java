package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * Edits one text field. The caller names the field in "name" (shown as the title) and tags it
 * with "type"; on save the same "type" and the typed "value" go back with RESULT_OK.
 */
public class UserEditSomeActivity extends BaseActivity implements View.OnClickListener {
	UserEditSomeActivity activity;
	TextView titleView, backView, saveView;
	EditText valueEdit;
	String type = "", name = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usereditsome);
		activity = this;
		if (getIntent().hasExtra("type")) {
			type = getIntent().getStringExtra("type");
		}
		if (getIntent().hasExtra("name")) {
			name = getIntent().getStringExtra("name");
		}
		titleView = (TextView) findViewById(R.id.tv_top_title);
		titleView.setText(name);
		backView = (TextView) findViewById(R.id.btn_top_back);
		backView.setOnClickListener(this);
		saveView = (TextView) findViewById(R.id.btn_top_right);
		saveView.setText("保存");
		saveView.setVisibility(View.VISIBLE);
		saveView.setOnClickListener(this);
		valueEdit = (EditText) findViewById(R.id.et_content);
		valueEdit.setHint("请输入" + name);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_top_back:
			finish();
			break;
		case R.id.btn_top_right:
			Intent data = new Intent();
			data.putExtra("type", type);
			data.putExtra("value", valueEdit.getText().toString());
			setResult(RESULT_OK, data);
			finish();
			break;
		}
	}
}
