/*
 * Dialog choice handler that stores the chosen index itself, as a string, as marriage and shows
 * the matching label from marriageStatuses. The dialog is not dismissed here.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemAddMarryListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.marriage = String.valueOf(which);
		activity.tvMarriage.setText(activity.marriageStatuses[which]);
	}

	final MemAddActivity activity;

	MemAddMarryListener(MemAddActivity activity)
	{
		this.activity = activity;
	}
}
