/*
 * Processes the login reply posted as message 1. A positive status with data stores f_id and the
 * entered mobile number in the preference store and closes the login screen. The server's msg is
 * shown as a toast whether or not login succeeded. An empty reply opens a dialog that offers
 * LoginRetryCallback or LoginCancelCallback.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (!CommonUtils.isEmpty((String) message.obj)) {
				try {
					JSONObject json = new JSONObject((String) message.obj);
					final int status = json.getInt("status");
					// msg is read before status is checked, so a reply without msg ends in the
					// catch and shows no toast.
					final String msg = json.getString("msg");
					if (status > 0) {
						if (!json.isNull("data")) {
							JSONObject data = json.getJSONObject("data");
							final String fId = data.getString("f_id");
							activity.prefStore.putString("f_id", fId);
							activity.prefStore.putString("mobile", activity.account);
							activity.finish();
						}
					}
					Toast.makeText(activity.activity, msg, Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				CommonUtils
						.showConfirmDialog(activity.activity, "登录失败，是否重新登录", "提示", "确定",
								"取消", new LoginRetryCallback(this),
								new LoginCancelCallback(this));
			}
			break;
		default:
			break;
		}
	}
}
