package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MyEditJobListener implements DialogInterface.OnClickListener
{
	MyEditJobListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		activity.jobs = String.valueOf(arg1);
		activity.jobView.setText(activity.strJobTitles[arg1]);
	}
	
	private final MyEditActivity activity;
}
