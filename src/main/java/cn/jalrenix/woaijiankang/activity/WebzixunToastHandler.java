/*
 * Handler that acts only on message what 3 with a non-null obj. It parses that string as JSON and
 * shows its "msg" field as a long toast, and it ignores every other message code.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论成功 toast弹出
 */
final class WebzixunToastHandler extends Handler {
	
	final WebzixunActivity activity;
	//此参数是成功提示
	private static final int INFO_SUC = 3;

	WebzixunToastHandler(WebzixunActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case INFO_SUC:
			if (msg.obj != null)
				toast(activity.activity, (String) msg.obj);
			break;
		}
	}

	/**
	 * 接口服务器返回数据错误提醒
	 */
	public final void toast(Context context, final String info) {
		// Null or empty strings are skipped. Invalid JSON, or JSON without "msg", makes getString
		// or the parser throw JSONException, which is only logged.
		if (info != null && info.length() > 0) {

			try {
				JSONObject json = new JSONObject(info);
				Toast.makeText(context,
						json.getString("msg"),
						Toast.LENGTH_LONG).show();

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
