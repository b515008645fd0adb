/*
 * Lists the steps of a route in a ListView on the reused activity_city layout. The steps arrive as
 * a string list in the "stepList" intent extra, and the back button is handled by
 * XiangQingBackClickListener.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

import java.util.ArrayList;

/**
 * 路线详情 步骤说明
 */
public class XiangQingActivity extends BaseActivity {

	ArrayList<String> steps = new ArrayList<String>();// 步骤列表
	private ListView listView = null;
	XiangQingStepAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		TextView tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_top_title.setText("路线详情");
		findViewById(R.id.btn_top_back).setOnClickListener(new XiangQingBackClickListener(this));
		// Replaces the empty list from the field initializer. getStringArrayListExtra returns null
		// when the extra is absent.
		steps = getIntent().getStringArrayListExtra("stepList");
		// Built after steps is assigned.
		adapter = new XiangQingStepAdapter(this, this);
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
	}
}
