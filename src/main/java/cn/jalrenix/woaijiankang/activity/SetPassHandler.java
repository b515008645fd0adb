package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalrenix.woaijiankang.until.CommonUtils;

final class SetPassHandler extends Handler {
    final SetPassActivity activity;
    
    SetPassHandler(SetPassActivity setpassactivity)
    {
        super();
        activity = setpassactivity;
    }

    public final void handleMessage(Message message)
    {
        JSONObject jsonobject;
        String s;
        int i;
        switch(message.what)
        {
        default:
            break;

        case 0: // '\0'
            if(!CommonUtils.isEmpty((String)message.obj))
            {
                try
                {
                    jsonobject = new JSONObject((String)message.obj);
                    s = jsonobject.getString("msg");
                    i = jsonobject.getInt("status");
                    Toast.makeText(activity.activity, s, 0).show();
                    if(i > 0)
                        activity.finish();
                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
            }else{
           	    CommonUtils.showConfirmDialog(activity.activity, "请求失败，是否重新请求?","提示","确定", "取消", new RetrySetPassCallback(this));
            }
            break;
        }
    }
}
