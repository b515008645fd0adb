/*
 * Handles the server reply to the final registration step, which arrives as message what 1 with a
 * JSON string in obj. A reply with a positive status and a data object saves f_id and the entered
 * phone to the activity's preference store, then closes the screen. The server's msg is toasted
 * whenever it parses. An empty reply or unparsable JSON opens a confirm dialog whose callbacks
 * either retry or cancel.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalrenix.woaijiankang.until.CommonUtils;

final class RegistFinishHandler extends Handler {
    final RegistFinishActivity activity;
    
   RegistFinishHandler(RegistFinishActivity activity)
   {
        super();
        this.activity = activity;
    }

   public final void handleMessage(Message message)
   {
        JSONObject json;
        int status;
        String msg;
        switch(message.what)
        {
        default:
            break;

        case 1:
             if(!CommonUtils.isEmpty((String)message.obj)) {
	            try
	            {
	                json = new JSONObject((String)message.obj);
	                status = json.getInt("status");
	                msg = json.getString("msg");
	                // Both conditions must hold; a positive status without data leaves the user on
	                // the screen with only the toast.
	                if(status > 0 && !json.isNull("data"))
	                {
	                    JSONObject data = json.getJSONObject("data");
	                    activity.prefs.putString("f_id", data.getString("f_id"));
	                    activity.prefs.putString("mobile", activity.phone);
	                    activity.finish();
	                }
	                Toast.makeText(activity.activity, msg, Toast.LENGTH_LONG).show();
	            }
	            catch(JSONException e)
	            {
	                e.printStackTrace();
	                // getInt and getString throw when status or msg is missing, so a reply lacking
	                // either also ends up at this dialog.
	                CommonUtils.showConfirmDialog(activity.activity, "登录失败，是否重新登录","提示","确定", "取消", new RegistFinishRetryCallback(this),new RegistFinishCancelCallback(this));
	            }
             }else{
            	 CommonUtils.showConfirmDialog(activity.activity, "登录失败，是否重新登录","提示","确定", "取消", new RegistFinishRetryCallback(this),new RegistFinishCancelCallback(this));
             }
            break;
        }
    }
}
