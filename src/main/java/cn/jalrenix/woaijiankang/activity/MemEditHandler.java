/*
 * Handler for the reply to MemEditActivity's save, where message 0 carries the JSON text. When msg
 * and status both parse, the message is shown as a toast, and a positive status sets RESULT_OK and
 * closes the screen. An empty or unparseable reply instead shows a confirm dialog whose callback
 * calls save() again.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class MemEditHandler extends Handler
{

	public final void handleMessage(Message msg)
	{
		switch(msg.what) {
		case 0:
			if (!CommonUtils.isEmpty((String)msg.obj)) {
				try {
					JSONObject json = new JSONObject((String)msg.obj);
					String message = json.getString("msg");
					int status = json.getInt("status");
					Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
					// A status of 0 or below leaves the screen open with its inputs.
					if (status > 0) {
						// RESULT_OK reaches the caller only if it started this screen with
						// startActivityForResult.
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					CommonUtils.showConfirmDialog(activity.activity, "提交失败，是否重新提交?", "提示", "确定", "取消", new MemEditRetryCallback(this));
				}
			} else {
				// 提示用户重试
				CommonUtils.showConfirmDialog(
						activity.activity, "提交失败，是否重新提交?", "提示", "确定", "取消",
						new MemEditRetryCallback(this));
			}
			break;
		default:
			break;
		}
	}

	final MemEditActivity activity;

	MemEditHandler(MemEditActivity activity)
	{
		this.activity = activity;
	}
}
