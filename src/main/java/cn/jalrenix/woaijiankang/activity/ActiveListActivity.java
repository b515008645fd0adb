package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.ActiveItem;
import cn.jalrenix.woaijiankang.listview.NyListView;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * "与我相关": the events concerning the user (notice/active), newest first, page by page.
 */
public class ActiveListActivity extends BaseActivity {
	ActiveListActivity activity;
	NyListView listView;
	TextView emptyView;
	List<ActiveItem> activeList;
	ActiveListAdapter adapter;
	PreferenceStore prefs;
	int page = 1;
	Handler handler = new ActiveListHandler(this);

	// Ends both loading states, because a reply may end either a refresh or a load-more.
	void dismissWaittingLayer() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thklist);
		activity = this;
		((TextView) findViewById(R.id.tv_top_title)).setText("与我相关");
		findViewById(R.id.btn_top_back).setOnClickListener(new ActiveListBackListener(this));
		prefs = new PreferenceStore(this);
		listView = (NyListView) findViewById(R.id.list);
		activeList = new ArrayList<ActiveItem>();
		adapter = new ActiveListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setLoadMoreEnabled(false);
		emptyView = (TextView) findViewById(R.id.empty);
		emptyView.setText("暂无与我相关的消息");
		listView.setRefreshListener(new ActiveListPagingListener(this));
		// The first page comes from starting a refresh, which also shows the refresh indicator.
		listView.startRefresh();
	}
}
