/*
 * Handles the cancel-order reply on the thread of the handler's looper. Code 0 carries the
 * server's JSON text. Its msg field is shown as a toast, and a positive status sets the shared
 * order flag and closes the screen. An empty or unparsable reply offers to resend the request
 * through CancelOrderRetryCallback.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderDetailHandler extends Handler {

	final OrderdetailActivity activity;
	
	OrderDetailHandler(OrderdetailActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored.
		switch (msg.what) {
		// 取消预约
		case 0:
			
			if(!CommonUtils.isEmpty((String)msg.obj)){

				JSONObject json;
				try {
					json = new JSONObject((String) msg.obj);
					String detail = json.getString("msg");
					// getInt throws JSONException when status is missing or not a number, and that
					// also leads to the retry dialog.
					int status = json.getInt("status");
					Toast.makeText(activity.context, detail,
							Toast.LENGTH_SHORT).show();
					// A positive status sets the shared order flag to "have" and closes the
					// screen. Malformed JSON offers the retry, as an empty reply does.
					if (status > 0) {
						AppConfig.orderStatus = "have";
						activity.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					CommonUtils.showConfirmDialog(activity.context, "取消失败，是否重新提交?", "提示", "确定", "取消", new CancelOrderRetryCallback(this));
				}
			} else {
				CommonUtils.showConfirmDialog(activity.context, "取消失败，是否重新提交?", "提示", "确定", "取消", new CancelOrderRetryCallback(this));
			}

			break;
		}
	}
	
}
