package cn.jalrenix.woaijiankang.activity;

import android.os.Message;

/**
 * The resend countdown: once a second it sends what 2 with the seconds left in arg1, from 60
 * down to 0. SetyzmHandler shows the count and re-enables the send button at 0.
 */
final class SetyzmCountdownRunnable implements Runnable
{
	SetyzmCountdownRunnable(SetyzmActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void run()
	{
		for(int i = 60; i > 0; i--)
		{
			activity.handler.sendMessage(Message.obtain(activity.handler, 2, i, 0));
			try
			{
				Thread.sleep(1000);
			}
			catch(InterruptedException e)
			{
				break;
			}
		}
		activity.handler.sendMessage(Message.obtain(activity.handler, 2, 0, 0));
	}

	private final SetyzmActivity activity;
}
