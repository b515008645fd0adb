/*
 * Handles the reply to the request MarkClickListener sends with code 1. On a positive status it
 * flips docDetal's collect flag between "0" and "1", updates the button text and sets
 * AppConfig.collectFlag to "have".
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectHandler extends Handler {
	final DoctorjieshaoActivity activity;
	
	CollectHandler(DoctorjieshaoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (CommonUtils.isEmpty((String) msg.obj)) {
				return;
			} else {
				try {
					JSONObject json = new JSONObject((String) msg.obj);
					int status = json.getInt("status");
					if (status > 0) {
						if (activity.docDetal.getCollect().equals("0")) {
							activity.docDetal.setCollect("1");
							activity.rightView.setText("取消收藏");
						} else {
							activity.docDetal.setCollect("0");
							activity.rightView.setText("收藏");
						}
						AppConfig.collectFlag = "have";
					}
					// The server's msg is shown for success and failure alike; an empty reply or
					// unreadable JSON shows nothing.
					Toast.makeText(activity.activity, json.getString("msg"),
							Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
