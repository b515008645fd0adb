/*
 * Sends the feedback again after the user confirms the retry dialog. It builds the same phone,
 * city_id and content parameters as the first submit and routes the reply to the activity's
 * handler under code 0.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.callback.Callback;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

final class FeedbackResubmitCallback implements Callback {
	final FeedbackHandler feedbackHandler;
	
	FeedbackResubmitCallback(FeedbackHandler feedbackHandler) {
		this.feedbackHandler = feedbackHandler;
	}
	
	@Override
	public void onResult() {
		PreferenceStore prefs = new PreferenceStore(feedbackHandler.activity.activity);
		Map<String, String> map = new HashMap<String, String>();
		// Unlike content, the phone is read again from its field, so a changed contact number is
		// sent.
		map.put("phone", feedbackHandler.activity.contactEdit.getText().toString());
		map.put("city_id", prefs.getString("city_id"));
		// Uses contentText instead of rereading the content field, so edits made after the first
		// submit are not sent.
		map.put("content", feedbackHandler.activity.contentText);
		ApiBase.requestWithParams(feedbackHandler.activity.activity, map, "feedback",
				"sys", 0, feedbackHandler.activity.handler);
	}

}
