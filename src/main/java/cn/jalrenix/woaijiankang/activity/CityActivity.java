/*
 * Lists cities and stores the tapped one as the user's city. onCreate binds CityListAdapter,
 * attaches CityItemClickListener, which reads cityList by position, and requests the list. The
 * reply goes to CityHandler, and that handler's retry callback reuses context and handler for a
 * second request.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.CityApi;
import cn.jalrenix.woaijiankang.data.CityItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class CityActivity extends BaseActivity {

	Context context;
	Context dialogActivity;
	List<CityItem> cityList = new ArrayList<CityItem>();
	CityListAdapter cityAdapter;
	Handler handler = new CityHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		context = this;
		dialogActivity = this;
		ListView listView = (ListView) findViewById(R.id.list);
		cityAdapter = new CityListAdapter(this, this);
		listView.setAdapter(cityAdapter);
		listView.setOnItemClickListener(new CityItemClickListener(this));
		CityApi.requestCities(context, handler);
	}
}
