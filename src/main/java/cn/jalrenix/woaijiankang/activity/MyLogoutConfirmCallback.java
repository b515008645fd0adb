/*
 * Logs out locally. It blanks the stored f_id and mobile, forgets the avatar path and the user,
 * and after a 100 ms delay switches the app to its first tab.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;

import cn.jalrenix.woaijiankang.callback.Callback;
import cn.jalrenix.woaijiankang.until.AppConfig;

final class MyLogoutConfirmCallback implements Callback
{
	MyLogoutConfirmCallback(MyLogoutClickListener myLogoutClickListener)
	{
		this.listener = myLogoutClickListener;
	}

	
	@Override
	public void onResult()
	{
		listener.activity.prefs.putString("f_id", "");
		listener.activity.prefs.putString("mobile", "");
		AppConfig.avatarPath = null;
		new Handler().postDelayed(new MyLogoutRestartRunnable(this), 100L);
        listener.activity.user = null;
	}
	
	final MyLogoutClickListener listener;
}
