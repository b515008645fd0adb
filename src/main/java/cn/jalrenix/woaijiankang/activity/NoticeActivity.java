/*
 * Shows one system notice, whose title, time and content come from the NoticeItem passed as the
 * "item" extra; the extra must be present.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.NoticeItem;

public class NoticeActivity extends BaseActivity {

	NoticeItem notice;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		// 标题
		TextView title = (TextView) findViewById(R.id.tv_top_title);
		title.setText("系统通知");
		TextView btnReturn = (TextView) findViewById(R.id.btn_top_back);
		btnReturn.setOnClickListener(new NoticeCloseClickListener(this));

		notice = (NoticeItem) this.getIntent().getSerializableExtra("item");

		TextView tvTitle = (TextView) findViewById(R.id.tv);
		TextView tvTime = (TextView) findViewById(R.id.tv_status);
		TextView tvContent = (TextView) findViewById(R.id.tv_content);

		tvTitle.setText(notice.getTitle());
		tvTime.setText(notice.getTime());
		tvContent.setText(notice.getContent());
	}
}
