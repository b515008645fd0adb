/*
 * Picks a job from a dialog row. The row index is stored as a string and the row's name is shown.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemEditJobListener implements DialogInterface.OnClickListener
{
	MemEditJobListener(MemEditActivity activity)
	{
		this.activity = activity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// For example, which 3 stores "3". The dialog is not dismissed here, so it stays open.
		activity.job = String.valueOf(which);
		activity.jobView.setText(activity.jobNames[which]);
	}
	
	private final MemEditActivity activity;
}
