package cn.jalrenix.woaijiankang.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.KeyEvent;

import com.lorrazo.xpstat.XPStat;

/**
 * 所有页面的父类
 */
public class BaseActivity extends Activity {

	/**
	 * Shown while the host app's sign-in is checked (LoginVerifyTask).
	 */
	ProgressDialog progressDialog;

	/**
	 * Every screen reports its resume and pause to the statistics.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		XPStat.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		XPStat.onPause(this);
	}

	/**
	 * On a page of the tab screen the back key asks whether to leave the app.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
			new AlertDialog.Builder(getParent()).setTitle("提示").setMessage("确定要退出吗？")
					.setPositiveButton("确定", new ExitAppDialogListener(this))
					.setNegativeButton("取消", null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void exitApp() {
		getParent().finish();
	}
}
