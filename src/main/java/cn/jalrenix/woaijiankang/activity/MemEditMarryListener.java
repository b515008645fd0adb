package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemEditMarryListener implements DialogInterface.OnClickListener
{
	MemEditMarryListener(MemEditActivity memEditActivity)
	{
		this.activity = memEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.job = String.valueOf(which);
		activity.jobView.setText(activity.jobNames[which]);
	}
	
	private final MemEditActivity activity;
}
