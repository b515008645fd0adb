/*
 * Shows the members in a swipe list and reloads them from the server through
 * UserApi.requestUserType. The reply goes to the handler, which fills the adapter; the empty view
 * appears while the list has no rows. A reload happens in onCreate, after any RESULT_OK result,
 * and on resume when the shared AppConfig.pendingRefresh flag is non-empty.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.data.User;
import cn.jalrenix.woaijiankang.swipelistview.SwipeListView;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseActivity implements View.OnClickListener{
	PreferenceStore prefs;
	MemberListActivity activity;
	TextView titleView,backButton,addButton,emptyView;
	SwipeListView listView;
	MemberListAdapter adapter;
	List<User> users;
	/**
	 * 1 hands the parsed list to the adapter; 2 shows the delete reply.
	 */
	Handler handler = new MemberListHandler(this);
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_top_back:
			finish();
			break;
		case R.id.btn_top_right:
			// Started without a request code, so onActivityResult is not called on return; a
			// reload after adding comes only from the pendingRefresh check in onResume.
			startActivity(new Intent(activity, MemAddActivity.class));
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result reloads the list, whatever its request code.
		switch (resultCode){     
		case RESULT_OK:        
			UserApi.requestUserType(activity, handler);
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		activity = this;
		titleView = (TextView)findViewById(R.id.tv_top_title);
		titleView.setText("成员列表");
		backButton = (TextView)findViewById(R.id.btn_top_back);
		backButton.setOnClickListener(activity);
		addButton = (TextView)findViewById(R.id.btn_top_right);
		addButton.setText("添加");
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(activity);
		prefs = new PreferenceStore(this);
		emptyView = (TextView)findViewById(R.id.empty);
		emptyView.setText("您还没有添加成员");
		listView = (SwipeListView)findViewById(R.id.list);
		listView.setEmptyView(emptyView);
		users = new ArrayList<User>();
		adapter = new MemberListAdapter(activity, activity);
		listView.setAdapter(adapter);
		// A row tap opens MemEditActivity; a dismiss closes the opened rows.
		listView.setSwipeListener(new MemberListSwipeListener(this));
		UserApi.requestUserType(activity, handler);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// pendingRefresh is a static flag shared across screens; it is cleared right after the
		// request, so each setting causes one reload. onResume also runs right after onCreate, so
		// a flag already set on first open adds a second request.
		if (!AppConfig.pendingRefresh.equals("")) {
			UserApi.requestUserType(activity, handler);
			AppConfig.pendingRefresh = "";
		}

	}
}
