package cn.jalrenix.woaijiankang.until;

import android.app.Activity;
import android.content.Context;

import cn.jalrenix.woaijiankang.data.Hot;

import java.util.List;

/**
 * 全局配置和运行时共享的值
 */
public final class AppConfig {

	/**
	 * The backend this app talks to: a server on this machine (the mapi stand-in in stubs/mapi).
	 */
	public static String serverUrl = "http://127.0.0.1:18080";

	/**
	 * Two %s: the module first, then the action.
	 */
	public static String mapiUrlTemplate = serverUrl + "/mapi/%s/%s";

	/**
	 * The statistics server XPStat posts to.
	 */
	public static String statUrl = serverUrl + "/stat";

	/**
	 * The host app's sign-in service that ServiceCaller asks.
	 */
	public static String ssoUrl = serverUrl + "/sso/";

	/**
	 * Rows per page, sent as psize. A page with fewer rows is the last one.
	 */
	public static String pageSize = "10";

	public static List<Hot> hotList;

	public static String pendingRefresh = "";
	public static String avatarPath;
	public static String phone;
	public static String verifyCode;
	public static String collectFlag;
	public static String orderStatus;
	public static String networkType;

	// Values handed in by the host app, and what its sign-in service answers.
	public static String xwToken;
	public static String xwTokenExpired;
	public static String xwAppId;
	public static String loginAccount;
	public static String zipCode;
	public static String userType;
	public static String token;
	public static String userId;

	/**
	 * The folder that holds the cached replies, one file per cache key.
	 */
	public static String getCachePath(Context context) {
		return context.getCacheDir().getAbsolutePath();
	}

	/**
	 * Runs at the start of the home screen and after the host app's sign-in: the user signed in
	 * there is kept as this app's login account.
	 */
	public static void checkLoginAndUpdate(Context context) {
		if (!CommonUtils.isEmpty(loginAccount)) {
			new PreferenceStore(context).putString("login_name", loginAccount);
		}
	}

	/**
	 * Opens the host app, for callers that arrive without its login parameters.
	 */
	public static void openZhgdApp(Activity activity, String callerName) {
		if (CommonUtils.isAppInstalled(activity, "com.lorrazo.zhgd")) {
			CommonUtils.launchApp(activity, "com.lorrazo.zhgd");
		}
	}
}
