/*
 * Drives the verification code screen through three message codes. What 1 is the reply to a code
 * request: a non-empty reply restarts the countdown and, on a positive status, records the code as
 * RegistOneHandler does. What 2 carries the countdown's remaining seconds in arg1 and updates the
 * resend button. What 3 is the verification result: a positive status saves the phone to
 * AppConfig.phone and closes the screen.
 */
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
	
	SetyzmHandler(SetyzmActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		JSONObject json;
		int status;
		String msg;
		switch(message.what){
		default:
			break;
		case 1:
			if(!CommonUtils.isEmpty((String) message.obj)){
				// The countdown starts before parsing, so it runs even if the JSON is bad or the
				// status is not positive.
				activity.startCountdown();
				try
	            {
	                json = new JSONObject((String)message.obj);
	                status = json.getInt("status");
	                msg = json.getString("msg");
	                if(status > 0)
	                {
	                    JSONObject data = json.getJSONObject("data");
	                    AppConfig.verifyCode = data.getString("code");
	                    DesCipher.decrypt(data.getString("code"));
	                    CommonUtils.onCodeReceived();
	                }
	                Toast.makeText(activity.activity, msg, Toast.LENGTH_LONG).show();
	            }
	            catch(JSONException e)
	            {
	                e.printStackTrace();
	            }
			}
			break;
		case 2:
			// e.g. arg1 = 45 shows "重新获取验证码(45)". At 0 or below, the plain label returns and the
			// button is enabled again.
			if(message.arg1 > 0)
                activity.sendButton.setText("重新获取验证码(" + message.arg1 + ")");
	        else
	        {
	            activity.sendButton.setText("重新获取验证码");
	            activity.sendButton.setEnabled(true);
	        }
			break;
		case 3:
			try
			{
				// Parse failures are only logged, and the screen stays open without a toast.
				json = new JSONObject((String) message.obj);
                status = json.getInt("status");
                msg = json.getString("msg");
                if(status > 0)
                {
                	AppConfig.phone = activity.phone;
                    activity.finish();
                }
                Toast.makeText(activity.activity, msg, Toast.LENGTH_LONG).show();
			}catch(JSONException e)
            {
                e.printStackTrace();
            }
			break;
		}
	}
}
