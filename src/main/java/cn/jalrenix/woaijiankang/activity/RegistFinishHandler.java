package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalrenix.woaijiankang.until.CommonUtils;

final class RegistFinishHandler extends Handler {
    final RegistFinishActivity activity;
    
   RegistFinishHandler(RegistFinishActivity registfinishactivity)
   {
        super();
        activity = registfinishactivity;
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
             if(!CommonUtils.isEmpty((String)message.obj)) {
	            try
	            {
	                jsonobject = new JSONObject((String)message.obj);
	                i = jsonobject.getInt("status");
	                s = jsonobject.getString("msg");
	                if(i > 0 && !jsonobject.isNull("data"))
	                {
	                    jsonobject = jsonobject.getJSONObject("data");
	                    activity.prefs.putString("f_id", jsonobject.getString("f_id"));
	                    activity.prefs.putString("mobile", activity.phone);
	                    activity.finish();
	                }
	                Toast.makeText(activity.activity, s, 1).show();
	            }
	            catch(JSONException jsonexception)
	            {
	                jsonexception.printStackTrace();
	                CommonUtils.showConfirmDialog(activity.activity, "登录失败，是否重新登录","提示","确定", "取消", new RetryLoginCancelCallback(this),new RetryLoginFinishCallback(this));
	            }
             }else{
            	 CommonUtils.showConfirmDialog(activity.activity, "登录失败，是否重新登录","提示","确定", "取消", new RetryLoginCancelCallback(this),new RetryLoginFinishCallback(this));
             }
            break;
        }
    }
}
