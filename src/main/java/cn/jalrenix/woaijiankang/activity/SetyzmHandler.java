package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.DesCipher;

final class SetyzmHandler extends Handler {
	
    final SetyzmActivity activity;
	
	SetyzmHandler(SetyzmActivity setyzmactivity)
	{
		super();
		activity = setyzmactivity;
	}

	public final void handleMessage(Message message)
	{
		JSONObject jsonobject;
		int i;
		String s;
		switch(message.what){
		default:
			break;
		case 1:
			if(!CommonUtils.isEmpty((String) message.obj)){
				activity.requestSmsCode();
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
	                }
	                Toast.makeText(activity.activity, s, 1).show();
	            }
	            catch(JSONException jsonexception)
	            {
	                jsonexception.printStackTrace();
	            }
			}
			break;
		case 2:
			if(message.arg1 > 0)
                activity.sendButton.setText((new StringBuilder("重新获取验证码(")).append(message.arg1).append(")").toString());
	        else
	        {
	            activity.sendButton.setText("重新获取验证码");
	            activity.sendButton.setEnabled(true);
	        }
			break;
		case 3:
			try
			{
				jsonobject = new JSONObject((String) message.obj);
                i = jsonobject.getInt("status");
                s = jsonobject.getString("msg");
                if(i > 0)
                {
                	AppConfig.phone = activity.phone;
                    activity.finish();
                }
                Toast.makeText(activity.activity, s, 1).show();
			}catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
			break;
		}
	}
}
