/*
 * Offers a set of body-region buttons. A click on one opens JibinglistActivity with three extras:
 * the region's display name as "name", a fixed region id as "id" and the current gender code as
 * "type". gender is shared state. The male and female click listeners, built on this activity, are
 * set in onCreate. onClick reads gender both for the "type" extra and to choose between two ids
 * for btn_shengzhi.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public class JibingActivity extends BaseActivity implements View.OnClickListener {

	TextView manView;
	TextView womanView;

	ImageView imageView;
	/**
	 * Gender code with a default of "0". With "0", btn_shengzhi sends id "7", and any other value
	 * sends "8".
	 */
	String gender = "0";

	@Override
	public void onClick(View v) {

		// The intent and its "type" extra are set up before the switch, so every region carries
		// the gender code. A view id that matches no case starts nothing.
		Intent intent = new Intent(this, JibinglistActivity.class);
		intent.putExtra("type", gender);
		switch (v.getId()) {
		case R.id.btn_fu:
			intent.putExtra("name", "腹");
			intent.putExtra("id", "3");
			startActivity(intent);
			break;
		case R.id.btn_gu:
			intent.putExtra("name", "骨");
			intent.putExtra("id", "9");
			startActivity(intent);
			break;
		case R.id.btn_jing:
			intent.putExtra("name", "颈");
			intent.putExtra("id", "10");
			startActivity(intent);
			break;
		case R.id.btn_penqiang:
			intent.putExtra("name", "盆腔");
			intent.putExtra("id", "6");
			startActivity(intent);
			break;
		case R.id.btn_quanshen:
			intent.putExtra("name", "全身");
			intent.putExtra("id", "13");
			startActivity(intent);
			break;
		case R.id.btn_shangzhi:
			intent.putExtra("name", "上肢");
			intent.putExtra("id", "4");
			startActivity(intent);
			break;
		case R.id.btn_shengzhi:
			intent.putExtra("name", "生殖");
			// Every region id is fixed except this one, which depends on gender.
			if (gender.equals("0")) {
				intent.putExtra("id", "7");
			} else {
				intent.putExtra("id", "8");
			}
			startActivity(intent);
			break;
		case R.id.btn_tou:
			intent.putExtra("name", "头");
			intent.putExtra("id", "1");
			startActivity(intent);
			break;
		case R.id.btn_xiazhi:
			intent.putExtra("name", "下肢");
			intent.putExtra("id", "5");
			startActivity(intent);
			break;
		case R.id.btn_xiong:
			intent.putExtra("name", "胸");
			intent.putExtra("id", "2");
			startActivity(intent);
			break;
		case R.id.btn_yao:
			intent.putExtra("name", "腰");
			intent.putExtra("id", "11");
			startActivity(intent);
			break;
		case R.id.btn_tun:
			intent.putExtra("name", "臀");
			intent.putExtra("id", "12");
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_jibing);
		manView = (TextView) findViewById(R.id.tv_man);
		womanView = (TextView) findViewById(R.id.tv_woman);

		imageView = (ImageView) findViewById(R.id.img);

		// These listeners are built on this activity, so they can change the gender read by
		// onClick.
		manView.setOnClickListener(new JibingMaleClickListener(this));
		womanView.setOnClickListener(new JibingFemaleClickListener(this));
		((TextView) findViewById(R.id.tv_top_title)).setText("疾病百科");
		((TextView) findViewById(R.id.btn_top_back))
				.setOnClickListener(new JibingBackClickListener(this));
	}
}
