package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;

import cn.jalrenix.woaijiankang.callback.Callback;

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
		Handler handler = new Handler();
        handler.postDelayed(new MyLogoutRestartRunnable(this), 100L);
        listener.activity.user = null;
	}
	
	final MyLogoutClickListener listener;
}
