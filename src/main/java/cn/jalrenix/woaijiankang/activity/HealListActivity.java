/*
 * Shows a pull-to-refresh list of health items. onCreate reads the "str" extra: when it is "0" it
 * calls loadItems directly, and otherwise it sends a "notice"/"health" request through
 * HealthRecordApi, with handler as the callback. loadItems works backwards in time. It passes the
 * time of the current first row, sorts the returned batch with comparator and inserts it at the
 * head of items, so each fetch goes above the rows already shown. The list view's refresh listener
 * is a HealListLoadListener built on this activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.HealthRecordApi;
import cn.jalrenix.woaijiankang.data.GetHealthItem;
import cn.jalrenix.woaijiankang.listview.NyListView;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class HealListActivity extends BaseActivity implements View.OnClickListener {

	TextView titleView;
	TextView backButton;
	Handler handler = new HealListHandler(this);
	HealthListAdapter adapter;
	/**
	 * Backing list for the adapter, changed in place by loadItems. Index 0 must be the row whose
	 * time is sent as the cursor for the next batch.
	 */
	List<GetHealthItem> items;

	NyListView listView;
	PreferenceStore prefs;
	HealListActivity activity;
	/**
	 * The "0" default is replaced in onCreate by the intent extra before it is ever read.
	 */
	String newsCount = "0";

	/**
	 * Prepends one batch from HealthRecordApi ahead of the rows already shown. A null result, or a
	 * batch of fewer than five, both end in listView.setRefreshEnabled(false). stopRefresh() and
	 * stopLoadMore() run after every call, whatever the outcome.
	 */
	public final void loadItems() {
		List<GetHealthItem> batch = null;
		// With no rows yet, "" is sent in place of a time to ask for the first batch.
		if (items.size() > 0) {
			batch = HealthRecordApi.loadHealthItems(activity, items.get(0)
					.getTime());
		} else {
			batch = HealthRecordApi.loadHealthItems(activity, "");
		}
		if (batch != null) {
			// The batch is sorted before insertion so it lands ahead of the existing rows in
			// comparator order.
			Collections.sort(batch, comparator);
			items.addAll(0, batch);
			adapter.notifyDataSetChanged();
			// Selects the last new row, which sits just above the previous top row. For example, a
			// batch of 8 selects position 7, so the old first row stays right below it.
			listView.setSelection(batch.size() - 1);
			if (batch.size() < 5) {
				listView.setRefreshEnabled(false);
			}
		} else {
			listView.setRefreshEnabled(false);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * Shared static ordering applied to every batch before it is prepended.
	 */
	public static final Comparator<GetHealthItem> comparator = new HealthTimeComparator();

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

		setContentView(R.layout.activity_thklist);

		Intent intent = this.getIntent();
		// Callers must supply "str". A missing extra leaves newsCount null, and the equals call
		// below would throw.
		newsCount = intent.getStringExtra("str");

		activity = this;
		titleView = (TextView) this.findViewById(R.id.tv_top_title);

		titleView.setText("健康播报");
		backButton = (TextView) this.findViewById(R.id.btn_top_back);
		backButton.setOnClickListener(this);
		prefs = new PreferenceStore(this);

		listView = (NyListView) this.findViewById(R.id.list);

		items = new ArrayList<GetHealthItem>();
		adapter = new HealthListAdapter(this, this);
		listView.setAdapter(adapter);
		// Only pull refresh is used here; load-more stays off.
		listView.setLoadMoreEnabled(false);
		listView.setRefreshListener(new HealListLoadListener(this));
		// The "0" case fills the list right here in onCreate, while the other case waits for the
		// reply on handler.
		if (newsCount.equals("0")) {
			loadItems();
		} else {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("cid", "1"));
			params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
			PreferenceStore store = new PreferenceStore(activity);
			params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
			params.add(new BasicNameValuePair("f_id", store.getString("f_id")));
			// notice_id falls back to "0" when no "news_id" is stored.
			params.add(new BasicNameValuePair("notice_id", store.getStringOrDefault("news_id", "0")));
			HealthRecordApi.request(activity, "notice", "health", 0, params, true, "health", false, handler);
		}
	}

}
