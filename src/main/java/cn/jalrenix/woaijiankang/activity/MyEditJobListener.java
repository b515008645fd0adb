/*
 * Records the job picked in a MyEditActivity dialog: the item index, as text, becomes the job
 * code, and its name fills jobView.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MyEditJobListener implements DialogInterface.OnClickListener
{
	MyEditJobListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.job = String.valueOf(which);
		// jobNames must cover every dialog index, or a pick throws an out-of-bounds exception.
		activity.jobView.setText(activity.jobNames[which]);
	}
	
	private final MyEditActivity activity;
}
