/*
 * Lists letters or experiences in a pull-to-refresh list. ThkListRefreshListener requests pages
 * through MessageApi with handler as the reply target. ThkListHandler then replaces or extends
 * items and decides whether load-more is allowed, and ThkListAdapter draws items.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.ThkItem;
import cn.jalrenix.woaijiankang.listview.NyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A doctor's thank-you letters (type "0", 感谢信) or patients' experiences (type "1", 就医经验).
 * The caller passes "doc_id", "dep_id" and "type".
 */
public class ThkListActivity extends BaseActivity {
	ThkListActivity activity;
	String docId = "";
	String depId = "";
	String type = "0";
	/**
	 * Starts at 1. A refresh resets it to 1, and each load-more adds 1 before the request.
	 */
	int page = 1;
	List<ThkItem> items;
	NyListView listView;
	ThkListAdapter adapter;
	TextView emptyView;
	/**
	 * Created with the field, before onCreate, so it already exists when startRefresh first sends
	 * a request.
	 */
	Handler handler = new ThkListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thklist);
		activity = this;
		docId = getIntent().getStringExtra("doc_id");
		depId = getIntent().getStringExtra("dep_id");
		// The "" defaults above are overwritten with null if an extra is missing. Because equals
		// is called on the literal, a null type still falls back to the 感谢信 title.
		type = getIntent().getStringExtra("type");
		((TextView) findViewById(R.id.tv_top_title)).setText("1".equals(type) ? "就医经验" : "感谢信");
		findViewById(R.id.btn_top_back).setOnClickListener(new ThkListBackListener(this));
		emptyView = (TextView) findViewById(R.id.empty);
		items = new ArrayList<ThkItem>();
		listView = (NyListView) findViewById(R.id.list);
		adapter = new ThkListAdapter(this);
		listView.setAdapter(adapter);
		// Load-more stays off until ThkListHandler sees a reported total larger than the number of
		// letters held.
		listView.setLoadMoreEnabled(false);
		listView.setRefreshListener(new ThkListRefreshListener(this));
		// Fires onRefresh at once: the first page is requested as what 1.
		listView.startRefresh();
	}
}
