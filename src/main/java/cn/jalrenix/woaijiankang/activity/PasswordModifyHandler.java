package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.until.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class PasswordModifyHandler extends Handler {
	
	final PassWordModifyActivity activity;
	
	PasswordModifyHandler(PassWordModifyActivity activity){
		super();
		this.activity =activity;

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// An empty reply offers to resubmit the same passwords.
			if(!CommonUtils.isEmpty((String)msg.obj)){
				

				JSONObject json;
				try {
					json = new JSONObject((String) msg.obj);
					String detail = json.getString("msg");
					int status = json.getInt("status");
					Toast.makeText(activity.activity, detail,
							Toast.LENGTH_SHORT).show();
					// Only a positive status closes the screen. Otherwise the server message is
					// just shown; a reply that cannot be read offers to resubmit, as an empty one does.
					if (status > 0) {
						activity.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					CommonUtils.showConfirmDialog(activity.activity, "修改密码失败，是否重新提交?", "提示", "确定", "取消", new PasswordModifyRetryCallback(this));
				}
				
			} else {
				CommonUtils.showConfirmDialog(activity.activity, "修改密码失败，是否重新提交?", "提示", "确定", "取消", new PasswordModifyRetryCallback(this));
			}
			break;

		default:
			break;
		}
	}
	
}
