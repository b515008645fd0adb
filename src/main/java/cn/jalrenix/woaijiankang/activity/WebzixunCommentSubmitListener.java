/*
 * Submits a comment on the current news item once checkLogin allows it. It reads the input into
 * the activity's commentText and rejects empty text with a toast. Otherwise it closes the popup
 * and posts the parameters to the "news" / "doComment" request, whose response goes to
 * activity.handler.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import cn.jalrenix.woaijiankang.api.DefaultApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class WebzixunCommentSubmitListener implements View.OnClickListener {
	
	final WebzixunActivity activity;
	
	WebzixunCommentSubmitListener(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Nothing happens unless checkLogin allows it.
		if (CommonUtils.checkLogin(activity.activity)) {
			// The text is stored on the activity as well as sent, so commentText keeps the last
			// submitted input.
			activity.commentText = activity.commentInput.getText().toString();
			if (CommonUtils.isEmpty(activity.commentText)) {
				Toast.makeText(activity.activity, "请输入回复内容",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				activity.commentPopup.dismiss();
				// The parameters are a fixed cid and token, city_id and f_id from preferences,
				// with f_id falling back to "", the comment text, and the item's new_id.
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				params.add(new BasicNameValuePair("cid", "1"));
				params.add(new BasicNameValuePair("token",
						"YOUR_API_TOKEN"));
				PreferenceStore pstore = new PreferenceStore(activity.activity);
				params.add(new BasicNameValuePair("city_id", pstore.getString("city_id")));
				params.add(new BasicNameValuePair("f_id", pstore.getStringOrDefault("f_id", "")));

				params.add(new BasicNameValuePair("content", activity.commentText));
				params.add(new BasicNameValuePair("new_id", activity.newItem.getNew_id()));
				DefaultApi.request(activity.activity,
						"news", "doComment", 3, params, true, "doComment",
						false, activity.handler);
			}
		}
	}

}
