package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MyEditMarryDialogListener implements DialogInterface.OnClickListener
{
	MyEditMarryDialogListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		activity.marray = String.valueOf(arg1);
		activity.marriageView.setText(activity.marrayArr[arg1]);
	}
	
	private final MyEditActivity activity;
}
