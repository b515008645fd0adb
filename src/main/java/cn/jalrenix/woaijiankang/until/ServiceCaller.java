package cn.jalrenix.woaijiankang.until;

import cn.jalrenix.woaijiankang.api.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the host app's sign-in service. Replies are plain text, or null when it can't be reached.
 */
public final class ServiceCaller {

	/**
	 * "0" when token is valid for the account.
	 */
	public static String checkToken(String app, String loginName, String type, String appId,
			String appCode, String token) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("app", app));
		params.add(new BasicNameValuePair("loginName", loginName));
		params.add(new BasicNameValuePair("type", type));
		params.add(new BasicNameValuePair("appId", appId));
		params.add(new BasicNameValuePair("appCode", appCode));
		params.add(new BasicNameValuePair("token", token));
		return call(params, "checkToken");
	}

	/**
	 * "ok|token|userId" for a known account.
	 */
	public static String checkUser(String loginName) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("loginName", loginName));
		return call(params, "checkUser");
	}

	private static String call(List<BasicNameValuePair> params, String action) {
		String reply = HttpUtil.post(params, AppConfig.ssoUrl + action);
		return CommonUtils.isEmpty(reply) ? null : reply;
	}
}
