/*
 * Verifies the logged-in account in the background in one of two modes, passed as the first
 * execute argument: "0" checks the stored token, and "1" looks up the account. A mode-1 reply
 * containing "ok" saves the token and user id it carries, then chains a new mode-0 task. A mode-0
 * reply of exactly "0" updates the login state, then either resumes SplashActivity loading or
 * finishes the activity. Any other reply, or null, shows a dialog whose button finishes the
 * activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.ServiceCaller;

final class LoginVerifyTask extends AsyncTask {
	/**
	 * Overwritten in doInBackground before use, and read again in onPostExecute, so both phases
	 * act on the same mode.
	 */
	String verifyMode = "0";

	protected final Object doInBackground(Object...params) {
		verifyMode = (String) params[0];
		if (verifyMode.equals("0")) {
			return ServiceCaller.checkToken("wajk", AppConfig.loginAccount, "1", AppConfig.xwAppId, "WAJK", AppConfig.token);
		} else {
			return ServiceCaller.checkUser(AppConfig.loginAccount);
		}
	}
	
	protected final void onPostExecute(Object result) {
		String res = (String)result;
		activity.progressDialog.dismiss();
		if (res != null) {
			if (res.equals("0") && verifyMode.equals("0")) {
				AppConfig.checkLoginAndUpdate(activity);
				Toast.makeText(activity, "用户信息验证成功", Toast.LENGTH_LONG).show();
				if (activity instanceof SplashActivity) {
					((SplashActivity) activity).startLoading();
				} else {
					activity.finish();
				}
			} else if (res.contains("ok") && verifyMode.equals("1")) {
				// For a reply "ok|T|U", results[1] = T becomes the token and results[2] = U
				// becomes the user id.
				String[] results = res.split("\\|");
				AppConfig.token = results[1];
				AppConfig.userId = results[2];
				// The chained task shows its own progress dialog, replacing the activity's
				// progressDialog field.
				new LoginVerifyTask(activity).execute(new String[]{"0"});
			} else {
				if (res.contains("|")) {
					// A reply "x|reason" is shown in the dialog as just "reason".
					res = res.split("\\|")[1];
				}
				new AlertDialog.Builder(activity)
						  .setTitle("提示")
						  .setMessage(res)
						  .setNegativeButton("确定", new LoginFailCloseListener(this)).show();
			}
		} else {
			new AlertDialog.Builder(activity)
					  .setTitle("提示")
					  .setMessage("用户验证失败,请联系客服！")
					  .setNegativeButton("确定", new LoginFailConfirmListener(this)).show();
		}
		super.onPostExecute(res);
	}
	
	protected final void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("提示");
		activity.progressDialog.setMessage("正在验证用户信息");
		activity.progressDialog.show();
		super.onPreExecute();
	}
	
	final BaseActivity activity;
	LoginVerifyTask(BaseActivity cls) {
		activity = cls;
	}
}
