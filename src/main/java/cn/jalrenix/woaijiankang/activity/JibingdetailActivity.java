/*
 * Displays one disease passed in as the serializable "item" extra and links to pages about it.
 * onCreate fills the name, department, body-position, season and crowd views from that
 * DiseaseItem. onClick sends each handled click to another activity and passes the disease's
 * ill_id every time. Five sections open JibingdetailnextActivity with a "type" code from "0" to
 * "4", which picks the content that page loads. The remaining cases open the comment list, the
 * department list and the doctor list.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.DiseaseItem;

public class JibingdetailActivity extends BaseActivity implements
		View.OnClickListener {

//疾病详情页面
	TextView titleView;
	JibingdetailActivity activity;
	TextView backButton;

	TextView rightButton;
	TextView nameView;
	TextView departmentView;
	TextView positionView, seasonView, crowdView;
	/**
	 * Set once in onCreate from the intent and read by every branch of onClick. If the "item"
	 * extra is missing it stays null, and the setText calls in onCreate would throw.
	 */
	DiseaseItem disease;
	Handler handler = new JibingdetailHandler(this);

	/**
	 * onCreate registers this listener only on the back and right header buttons. The ll_ cases
	 * run only for views whose clicks are routed here.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_top_back:
			finish();
			break;
		case R.id.btn_top_right:

			intent = new Intent(activity, PingLunListActivity.class);
			intent.putExtra("ill_id", disease.getIll_id());
			startActivity(intent);
			break;
		case R.id.ll_zhenduanjianbie:
			intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "诊断鉴别");
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		case R.id.ll_shanchangkeshi:

			// The department list takes its title as "cat_name", while the doctor list takes
			// "dep_name".
			intent = new Intent(activity, KeshilistActivity.class);
			intent.putExtra("cat_name", "擅长科室");
			intent.putExtra("ill_id", disease.getIll_id());
			startActivity(intent);
			break;
		case R.id.ll_shanchangyisheng:
			intent = new Intent(activity, DoctorListActivity.class);
			intent.putExtra("dep_name", "擅长医生");
			intent.putExtra("ill_id", disease.getIll_id());
			startActivity(intent);
			break;
		case R.id.ll_yufangbaojian:
			intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "预防保健");
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "4");
			startActivity(intent);
			break;
		// Only the overview section also passes the intro text, as "content"; its type code is
		// "0".
		case R.id.ll_jibinggaishu:
			intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "疾病概述");
			intent.putExtra("content", disease.getIll_intro());
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "0");
			startActivity(intent);
			break;
		case R.id.ll_zhiliao:
			intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "治疗");
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "3");
			startActivity(intent);
			break;
		case R.id.ll_jiuzhendaozhen:
			intent = new Intent(activity, JibingdetailnextActivity.class);
			intent.putExtra("name", "就诊导诊");
			intent.putExtra("ill_id", disease.getIll_id());
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_jibingdetail);
		disease = (DiseaseItem) getIntent().getSerializableExtra("item");
		activity = this;

		titleView = (TextView) findViewById(R.id.tv_top_title);

		titleView.setText("疾病详情");
		backButton = (TextView) findViewById(R.id.btn_top_back);
		backButton.setOnClickListener(this);

		rightButton = (TextView) findViewById(R.id.btn_top_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("看评论 >");
		rightButton.setOnClickListener(this);

		nameView = (TextView) findViewById(R.id.tv_name);
		departmentView = (TextView) findViewById(R.id.tv_keshi);
		positionView = (TextView) findViewById(R.id.tv_buwei);
		seasonView = (TextView) findViewById(R.id.tv_jijie);
		crowdView = (TextView) findViewById(R.id.tv_renqun);
		positionView.setText(disease.getPosition_name());
		seasonView.setText(disease.getSeason());
		nameView.setText(disease.getIll_name());
		crowdView.setText(disease.getCrowd());
		departmentView.setText(disease.getCat_name());
	}
}
