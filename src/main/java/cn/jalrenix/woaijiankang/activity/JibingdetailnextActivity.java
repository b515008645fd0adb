/*
 * Shows one section of a disease's details as three title/content pairs. onCreate reads the page
 * title, illness id and section type code from the intent and binds the six views. It then sends a
 * "getIllInfo" request to the "ill" module through ApiBase, with the stored city_id, the ill_id
 * and the type. The answer comes back on handler, a JibingdetailnextHandler built on this activity
 * that can reach the six views declared here.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public class JibingdetailnextActivity extends BaseActivity {

	//疾病详情节点页面
	
	JibingdetailnextActivity activity;
	TextView title1View;
	TextView content1View;
	TextView title2View;
	TextView content2View;
	TextView title3View;
	TextView content3View;
	TextView backButton;

	TextView titleView;

	String pageName = "";
	String illId = "";
	/**
	 * Section code supplied by the caller. For example, JibingdetailActivity's ll_zhiliao section
	 * sends "3".
	 */
	String contentType = "";
	Handler handler = new JibingdetailnextHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jibingdetailnext);
		Intent intent = this.getIntent();
		pageName = intent.getStringExtra("name");
		illId = intent.getStringExtra("ill_id");
		contentType = intent.getStringExtra("type");

		activity = this;
		titleView = (TextView) this.findViewById(R.id.tv_top_title);
		titleView.setText(pageName);
		backButton = (TextView) this.findViewById(R.id.btn_top_back);
		backButton.setOnClickListener(new JibingdetailnextBackClickListener(this));

		// All six views are bound before the request is sent below.
		title1View = (TextView) this.findViewById(R.id.tv_title1);
		title2View = (TextView) this.findViewById(R.id.tv_title2);
		title3View = (TextView) this.findViewById(R.id.tv_title3);
		content1View = (TextView) this.findViewById(R.id.tv_content1);
		content2View = (TextView) this.findViewById(R.id.tv_content2);
		content3View = (TextView) this.findViewById(R.id.tv_content3);
		PreferenceStore prefs = new PreferenceStore(activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("city_id", prefs.getString("city_id"));
		params.put("ill_id", illId);
		// The type code is passed straight through, so it decides which section's content the
		// request asks for.
		params.put("type", contentType);
		ApiBase.requestWithParams(activity, params, "getIllInfo", "ill",
				0, handler);

	}

}
