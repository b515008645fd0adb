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
    
    RegistOneHandler(RegistOneActivity registoneactivity)
    {
        super();
        activity = registoneactivity;
    }

    public final void handleMessage(Message message)
    {
        JSONObject jsonobject;
        int i;
        String s;
        switch(message.what)
        {
        default:
            break;

        case 1: // '\001'
            if(!CommonUtils.isEmpty((String)message.obj))
            {
                try
                {
                    jsonobject = new JSONObject((String)message.obj);
                    i = jsonobject.getInt("status");
                    s = jsonobject.getString("msg");
                    if(i > 0)
                    {
                        jsonobject = jsonobject.getJSONObject("data");
                        AppConfig.verifyCode = jsonobject.getString("code");
                        DesCipher.decrypt(jsonobject.getString("code"));
                        CommonUtils.onCodeReceived();
                        if(!jsonobject.isNull("f_id"))
                            (new PreferenceStore(activity.activity)).putString("f_id", jsonobject.getString("f_id"));
                        Intent intent = new Intent(activity.activity, SetyzmActivity.class);
                        intent.putExtra("type", activity.type);
                        intent.putExtra("phone", activity.phone);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    Toast.makeText(activity.activity, s, 1).show();
                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                    CommonUtils.showConfirmDialog(activity.activity, "获取验证码失败，是否重新登录","提示","确定", "取消", new RetryGetCodeCallback(this),new RetryGetCodeFinishCallback(this));
                }
            }else{
            	CommonUtils.showConfirmDialog(activity.activity, "获取验证码失败，是否重新登录","提示","确定", "取消", new RetryGetCodeCallback(this),new RetryGetCodeFinishCallback(this));
            }
            break;
        }
    }
}
