/*
 * Handles the setPwd reply, which arrives as message what 0 with a JSON string. A reply with both
 * msg and status toasts the msg, and closes the screen when status is positive. An empty reply
 * opens a confirm dialog whose confirm button re-sends the request through RetrySetPassCallback.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalrenix.woaijiankang.until.CommonUtils;

final class SetPassHandler extends Handler {
    final SetPassActivity activity;
    
    SetPassHandler(SetPassActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        JSONObject json;
        String msg;
        int status;
        switch(message.what)
        {
        default:
            break;

        case 0:
            if(!CommonUtils.isEmpty((String)message.obj))
            {
                try
                {
                    json = new JSONObject((String)message.obj);
                    msg = json.getString("msg");
                    status = json.getInt("status");
                    Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
                    if(status > 0)
                        activity.finish();
                }
                catch(JSONException e)
                {
                    // A malformed reply is only logged, so the user stays on the screen with no
                    // message.
                    e.printStackTrace();
                }
            }else{
           	    // Only a retry callback is passed here, while the other handlers also pass a
           	    // cancel action.
           	    CommonUtils.showConfirmDialog(activity.activity, "请求失败，是否重新请求?","提示","确定", "取消", new RetrySetPassCallback(this));
            }
            break;
        }
    }
}
