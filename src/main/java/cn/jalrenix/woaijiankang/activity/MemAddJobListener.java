/*
 * Dialog choice handler that stores the chosen index itself, as a string, as job and shows the
 * matching name from jobNames. The dialog is not dismissed here.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemAddJobListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.job = String.valueOf(which);
		activity.tvJob.setText(activity.jobNames[which]);
	}

	final MemAddActivity activity;

	MemAddJobListener(MemAddActivity activity)
	{
		this.activity = activity;
	}
}
