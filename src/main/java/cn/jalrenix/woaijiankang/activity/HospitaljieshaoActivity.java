/*
 * Shows the details of one hospital unit named by the "unit_id" and "unit_name" extras. onCreate
 * puts the name in the title, shows the right header button with a map label, binds the text views
 * and the image, and then asks HospitalApi for the unit's details. The answer comes back through
 * handler, a HospitalDetailHandler built on this activity. The map and back buttons use their own
 * listeners, which also hold this activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.HospitalApi;
import cn.jalrenix.woaijiankang.data.HospitalItem;

public class HospitaljieshaoActivity extends BaseActivity{

	TextView hospitalNameView;
	TextView levelView;
	TextView telView;
	TextView addressView;
	TextView busView;
	TextView introView;
	ImageView imageView;
	/**
	 * The "" default is replaced in onCreate by the "unit_id" extra, which is null if the caller
	 * leaves it out.
	 */
	String unitId = "";
	HospitaljieshaoActivity activity;
	Handler handler = new HospitalDetailHandler(this);
	/**
	 * Not assigned in onCreate, so it starts as null.
	 */
	HospitalItem hospital;
	String unitName = "";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_hospitaljieshao);
		activity = this;
		unitId = getIntent().getStringExtra("unit_id");
		unitName = getIntent().getStringExtra("unit_name");
		
		((TextView) findViewById(R.id.tv_top_title)).setText(unitName);
		((TextView) findViewById(R.id.btn_top_right)).setText("地图 >");
		((TextView) findViewById(R.id.btn_top_right)).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_top_back).setOnClickListener(new HospitalDetailBackListener(this));
		findViewById(R.id.btn_top_right).setOnClickListener(new HospitalMapClickListener(this));
		hospitalNameView = (TextView) findViewById(R.id.tv_hospital);
		levelView = (TextView) findViewById(R.id.tv_jibie);
		telView = (TextView) findViewById(R.id.tv_tel);
		addressView = (TextView) findViewById(R.id.tv_address);
		busView = (TextView) findViewById(R.id.tv_bus);
		introView = (TextView) findViewById(R.id.tv_jieshao);
		imageView = (ImageView) findViewById(R.id.img);
		// The view fields must be bound before this request is sent, since the reply goes to a
		// handler that holds this activity.
		HospitalApi.requestUnitDetail(activity, unitId, handler);

	}

}
