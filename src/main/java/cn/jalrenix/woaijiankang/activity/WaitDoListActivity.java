package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.UserYuYueItem;
import cn.jalrenix.woaijiankang.listview.NyListView;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My appointments. The "type" extra "1" lists the visits still to come (待就诊), "0" all
 * appointments (全部预约). A row opens OrderdetailActivity.
 */
public class WaitDoListActivity extends BaseActivity {
	WaitDoListActivity self;
	String type = "0";
	int pageIndex = 1;
	String pageSize = AppConfig.pageSize;
	List<UserYuYueItem> items;
	WaitDoListAdapter adapter;
	NyListView listView;
	TextView emptyView;
	Handler handler = new WaitDoListHandler(this);

	// Ends both loading states, because a reply may end either a refresh or a load-more.
	void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thklist);
		self = this;
		if (getIntent().hasExtra("type")) {
			type = getIntent().getStringExtra("type");
		}
		((TextView) findViewById(R.id.tv_top_title)).setText(type.equals("1") ? "待就诊" : "全部预约");
		findViewById(R.id.btn_top_back).setOnClickListener(new WaitDoBackClickListener(this));
		listView = (NyListView) findViewById(R.id.list);
		items = new ArrayList<UserYuYueItem>();
		adapter = new WaitDoListAdapter(this);
		listView.setAdapter(adapter);
		listView.setLoadMoreEnabled(false);
		emptyView = (TextView) findViewById(R.id.empty);
		emptyView.setText("暂无预约记录");
		listView.setOnItemClickListener(new WaitDoItemClickListener(this));
		listView.setRefreshListener(new WaitDoListRefreshListener(this));
		// The first page comes from starting a refresh, which also shows the refresh indicator.
		listView.startRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// OrderDetailHandler sets orderStatus after a cancel; the list then reloads once.
		if (!CommonUtils.isEmpty(AppConfig.orderStatus)) {
			AppConfig.orderStatus = "";
			listView.startRefresh();
		}
	}
}
