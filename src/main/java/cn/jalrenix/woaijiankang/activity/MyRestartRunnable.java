/*
 * Switches the main tab screen back to its first tab when run.
 */
package cn.jalrenix.woaijiankang.activity;

final class MyRestartRunnable implements Runnable
{
	MyRestartRunnable(MyActivity myActivity)
	{
		this.activity = myActivity;
	}

	
	@Override
	public void run()
	{
		TabMainActivity.selectFirstTab();
	}
	
    final MyActivity activity;
}
