/*
 * Lists cities so the user can pick a place of residence, and hands the pick back to the caller as
 * the activity result. onCreate reads the optional "type" extra, binds the list to AreaCityAdapter
 * and starts CityApi.requestCities. The reply goes to AreaHandler, which replaces cities and
 * refreshes the adapter. A row tap indexes cities directly by list position, so the list the
 * adapter shows must be the same cities list.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.CityApi;
import cn.jalrenix.woaijiankang.data.CityItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Residence picker: lists the cities from base/getCity. A tap returns RESULT_OK with the caller's
 * "type", the city name as "name" and its id as "value".
 */
public class AreaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	AreaActivity activity;
	TextView titleView, backView, emptyView;
	ListView listView;
	AreaCityAdapter adapter;
	List<CityItem> cities = new ArrayList<CityItem>();
	/**
	 * Used when the caller sends no "type" extra; the value is only echoed back in the result.
	 */
	String type = "juzhudi";
	/**
	 * Created while the activity is constructed, so it is bound to the looper of the thread that
	 * builds the activity.
	 */
	Handler handler = new AreaHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		activity = this;
		if (getIntent().hasExtra("type")) {
			type = getIntent().getStringExtra("type");
		}
		titleView = (TextView) findViewById(R.id.tv_top_title);
		titleView.setText("选择居住地");
		backView = (TextView) findViewById(R.id.btn_top_back);
		backView.setOnClickListener(this);
		emptyView = (TextView) findViewById(R.id.empty);
		listView = (ListView) findViewById(R.id.list);
		// Shown while the adapter has no rows; AreaHandler writes the failure or no-data text into
		// it.
		listView.setEmptyView(emptyView);
		adapter = new AreaCityAdapter(activity, activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The list stays empty until AreaHandler receives the what 1 reply through handler.
		CityApi.requestCities(activity, handler);
	}

	@Override
	public void onClick(View v) {
		// Only backView registers this listener, so any click here means going back with no
		// result.
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("type", type);
		data.putExtra("name", cities.get(position).getCity_name());
		data.putExtra("value", cities.get(position).getCity_id());
		setResult(RESULT_OK, data);
		finish();
	}
}
