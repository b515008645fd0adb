/*
 * Sets up the XPStat statistics client and records a mobile connection in AppConfig.networkType,
 * then takes one of two startup paths. If the intent carries a non-empty "param" extra, its
 * query-string values are copied into AppConfig and a LoginVerifyTask is run. Otherwise
 * startLoading runs SplashLoadRunnable on a new thread.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import com.lorrazo.xpstat.XPStat;

public class SplashActivity extends BaseActivity {

	PreferenceStore prefs;

	public Handler handler = new SplashHandler(this);

	final void startLoading() {
		new Thread(new SplashLoadRunnable(this)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		
		XPStat.setUrl(AppConfig.statUrl);
		XPStat.setSignKey("YOUR_SIGN_KEY");
		XPStat.setSignPass("YOUR_SIGN_PASS");
    	XPStat.setRealtime(false);

		prefs = new PreferenceStore(this);
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, or any network type other than mobile, networkType is left
		// unchanged.
		if (activeNetInfo != null) {
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				AppConfig.networkType = "0";
			}
		}
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("param") && !"".equals(bundle.getString("param"))) {
				// The prefix only gives Uri.parse a query to read: param "zipcode=100&user_type=2"
				// yields zipCode "100" and userType "2", and keys that are absent give null.
				Uri uri = Uri.parse("test.php?" + bundle.getString("param"));
				String XWtoken = uri.getQueryParameter("XWtoken");
				String XWtokenExpired = uri.getQueryParameter("XWtokenExpired");
				String XWappid = uri.getQueryParameter("XWappid");
				String login_Account = uri.getQueryParameter("login_Account");
				String zipCode = uri.getQueryParameter("zipcode");
				String userType = uri.getQueryParameter("user_type");

				AppConfig.xwToken = XWtoken;
				AppConfig.xwTokenExpired = XWtokenExpired;
				AppConfig.xwAppId = XWappid;
				AppConfig.loginAccount = login_Account;
				AppConfig.zipCode = zipCode;
				AppConfig.userType = userType;

				LoginVerifyTask task = new LoginVerifyTask(this);
				String phone = "1";
				task.execute(phone);
			} else {
				startLoading();
			}
		} else {
			startLoading();
		}
	}
}
