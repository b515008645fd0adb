/*
 * Dialog choice handler that stores the chosen entry of bloodTypeNames as MemAddActivity's
 * bloodType and shows it. The dialog is not dismissed here.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemAddBloodTypeListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.bloodType = activity.bloodTypeNames[which];
		activity.tvBloodType.setText(activity.bloodTypeNames[which]);
	}

	final MemAddActivity activity;

	MemAddBloodTypeListener(MemAddActivity activity)
	{
		this.activity = activity;
	}
}
