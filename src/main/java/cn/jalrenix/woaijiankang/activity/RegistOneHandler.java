/*
 * Processes the reply to a request for an SMS verification code, which arrives as message what 1
 * with a JSON string. On a positive status it records the returned code in AppConfig.verifyCode
 * and passes it to DesCipher.decrypt and CommonUtils.onCodeReceived. It also saves f_id when
 * present, then moves on to SetyzmActivity with the activity's type and phone. An empty reply or
 * bad JSON shows a confirm dialog: RetryGetCodeCallback re-sends the request and
 * RetryGetCodeFinishCallback closes the screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.DesCipher;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class RegistOneHandler extends Handler {
    final RegistOneActivity activity;
    
    RegistOneHandler(RegistOneActivity activity)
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
            if(!CommonUtils.isEmpty((String)message.obj))
            {
                try
                {
                    json = new JSONObject((String)message.obj);
                    status = json.getInt("status");
                    msg = json.getString("msg");
                    if(status > 0)
                    {
                        // getJSONObject throws if data is absent, which sends a positive reply
                        // without data to the retry dialog rather than onward.
                        JSONObject data = json.getJSONObject("data");
                        AppConfig.verifyCode = data.getString("code");
                        DesCipher.decrypt(data.getString("code"));
                        CommonUtils.onCodeReceived();
                        // f_id is optional in this reply; when it is null or absent, this code
                        // leaves the stored f_id untouched.
                        if(!data.isNull("f_id"))
                            new PreferenceStore(activity.activity).putString("f_id", data.getString("f_id"));
                        Intent intent = new Intent(activity.activity, SetyzmActivity.class);
                        intent.putExtra("type", activity.type);
                        intent.putExtra("phone", activity.phone);
                        activity.startActivity(intent);
                        // Finishing removes this step from the back stack, so Back from the code
                        // screen does not return here.
                        activity.finish();
                    }
                    // Toasted for every reply that parses, whether it succeeded or not.
                    Toast.makeText(activity.activity, msg, Toast.LENGTH_LONG).show();
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    CommonUtils.showConfirmDialog(activity.activity, "获取验证码失败，是否重新登录","提示","确定", "取消", new RetryGetCodeCallback(this),new RetryGetCodeFinishCallback(this));
                }
            }else{
            	CommonUtils.showConfirmDialog(activity.activity, "获取验证码失败，是否重新登录","提示","确定", "取消", new RetryGetCodeCallback(this),new RetryGetCodeFinishCallback(this));
            }
            break;
        }
    }
}
