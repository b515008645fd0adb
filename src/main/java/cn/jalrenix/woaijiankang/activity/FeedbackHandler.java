/*
 * Handles the feedback submit reply under code 0, the code that FeedbackSubmitListener and
 * FeedbackResubmitCallback send. The server's msg is shown, and a positive status closes the
 * activity. An empty or unreadable reply opens a dialog whose confirm sends the same feedback
 * again.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackHandler extends Handler {
	final FeedbackActivity activity;
	
	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (CommonUtils.isEmpty((String) msg.obj)) {
				CommonUtils.showConfirmDialog(activity.activity, "提交失败，是否重新提交?",
						"提示", "确定", "取消", new FeedbackResubmitCallback(
								this));
			} else {
				try {
					JSONObject response = new JSONObject((String) msg.obj);
					// "msg" is read before "status", so a reply without msg counts as a failed submit,
					// as an empty one does.
					String msgTxt = response.getString("msg");
					int status = response.getInt("status");
					Toast.makeText(activity.activity, msgTxt,
							Toast.LENGTH_SHORT).show();
					// A non-positive status keeps the form open with its text, so the user can
					// change it and submit again.
					if (status > 0) {
						activity.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					CommonUtils.showConfirmDialog(activity.activity, "提交失败，是否重新提交?",
							"提示", "确定", "取消", new FeedbackResubmitCallback(
									this));
				}
			}
			break;
		}
	}

}
