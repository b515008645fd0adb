/*
 * Validates and sends the feedback form. It stores the typed content in activity.contentText,
 * shows a prompt if the content is empty, and otherwise posts phone, city_id and content with code
 * 0.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

final class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackActivity activity;
	
	FeedbackSubmitListener(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Stored on the activity before the check because FeedbackResubmitCallback reuses this
		// text on a retry.
		activity.contentText = activity.contentEdit.getText().toString();

		if (CommonUtils.isEmpty(activity.contentText)) {
			Toast.makeText(activity.activity, "请输入您的意见或建议",
					Toast.LENGTH_SHORT).show();
		} else {
			PreferenceStore prefs = new PreferenceStore(activity.activity);
			Map<String, String> map = new HashMap<String, String>();
			map.put("phone", activity.contactEdit.getText().toString());
			map.put("city_id", prefs.getString("city_id"));
			map.put("content", activity.contentText);
			ApiBase.requestWithParams(activity.activity, map,
					"feedback", "sys",
					0, activity.handler);
		}
	}
}
