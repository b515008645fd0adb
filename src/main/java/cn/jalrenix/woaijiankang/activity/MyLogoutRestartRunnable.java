/*
 * Switches the main tab screen back to its first tab once the logout delay has passed.
 */
package cn.jalrenix.woaijiankang.activity;

final class MyLogoutRestartRunnable implements Runnable
{	
	MyLogoutRestartRunnable(MyLogoutConfirmCallback myConfirmCallback)
	{
		this.callback = myConfirmCallback;
	}

	
	@Override
	public void run()
	{
		TabMainActivity.selectFirstTab();
	}
	
	final MyLogoutConfirmCallback callback;
}
