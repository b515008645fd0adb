/*
 * Sends a request asking the server to text a verification code to a phone number. The request
 * code is fixed at 1 and a progress dialog is shown, and unlike the other request builders no
 * city_id is attached.
 */
package cn.jalrenix.woaijiankang.api;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/** 
 * 发送验证码Api
 * 
 */
public final class SmsApi extends ApiBase {

	/**
	 * 发送验证码
	 * @param context
	 * @param type 类型
	 * @param phone 手机号码
	 * @param h
	 */
	public static void sendSmsCode(Context context, String type, String phone, Handler h) {
		List<BasicNameValuePair> p = new ArrayList<BasicNameValuePair>();
		p.add(new BasicNameValuePair("cid", "1"));
		p.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		p.add(new BasicNameValuePair("type", type));
		p.add(new BasicNameValuePair("phone", phone));
		// type and phone are forwarded without checks, so an empty or null value reaches the
		// request as it is.
		request(context, "sys", "sendSms", 1, p, true, "sendSms", false, h);
	}
}
