package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.CollectionApi;
import cn.jalrenix.woaijiankang.data.CollectionItem;
import cn.jalrenix.woaijiankang.swipelistview.SwipeListView;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctors the user marked (user/getMarkList). A row opens the doctor; swiping it shows the
 * delete button.
 */
public class CollectionActivity extends BaseActivity implements View.OnClickListener {
	CollectionActivity activity;
	SwipeListView listView;
	TextView emptyView;
	CollectionListAdapter adapter;
	List<CollectionItem> collectionList;
	int selectedPosition;
	Handler handler = new CollectionMessageHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_top_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		activity = this;
		((TextView) findViewById(R.id.tv_top_title)).setText("我的收藏");
		findViewById(R.id.btn_top_back).setOnClickListener(this);
		emptyView = (TextView) findViewById(R.id.empty);
		emptyView.setText("您还没有收藏医生");
		listView = (SwipeListView) findViewById(R.id.list);
		listView.setEmptyView(emptyView);
		collectionList = new ArrayList<CollectionItem>();
		adapter = new CollectionListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setSwipeListener(new CollectionSwipeListener(this));
		// A mark toggled before this screen opened needs no second load in onResume.
		AppConfig.collectFlag = "";
		CollectionApi.requestCollections(this, handler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// CollectHandler sets collectFlag when a doctor is marked or unmarked; the list then
		// reloads once.
		if (!CommonUtils.isEmpty(AppConfig.collectFlag)) {
			AppConfig.collectFlag = "";
			CollectionApi.requestCollections(this, handler);
		}
	}
}
