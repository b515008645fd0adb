/*
 * Lists system notices parsed from the "str" intent extra and shows an empty message when there
 * are none. The id of the first parsed notice is stored as "sys_id" in preferences. Tapping an
 * item is handled by NoticeListItemClickListener, which holds this activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.NoticeApi;
import cn.jalrenix.woaijiankang.data.NoticeItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity {
	NoticeListActivity activity;
	String noticeReply="";
	List<NoticeItem> notices;
	ListView listView;
	PreferenceStore userPrefs;
	NoticeListAdapter adapter;
	TextView empty;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the activity_city layout, which provides the list and empty views.
		setContentView(R.layout.activity_city);
		activity=this;
		this.noticeReply = this.getIntent().getStringExtra("str");
		
		// 标题
		TextView title = (TextView) findViewById(R.id.tv_top_title);
		title.setText("系统通知");

		TextView btnReturn = (TextView) findViewById(R.id.btn_top_back);
		btnReturn.setOnClickListener(new NoticeListCloseClickListener(this));
		
		userPrefs = new PreferenceStore(this);
		
		listView=(ListView)findViewById(R.id.list);
		empty=(TextView)findViewById(R.id.empty);
		empty.setText("您还没有系统通知");
		listView.setEmptyView(empty);
		notices=new ArrayList<NoticeItem>();
		// The adapter gets this activity and can read notices from it, which is why
		// notifyDataSetChanged follows the reassignment below.
		adapter = new NoticeListAdapter(this, this);
		listView.setAdapter(adapter);
		// A null or empty extra skips parsing, leaving the empty list and the empty-view message.
		if(!CommonUtils.isEmpty(noticeReply)){
			notices=NoticeApi.parseNotices(noticeReply);
			if(notices.size()>0){
				// Records the id of the first notice in the parsed list.
				userPrefs.putString("sys_id", notices.get(0).getId());
			}
			adapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(new NoticeListItemClickListener(this));
	}
}
