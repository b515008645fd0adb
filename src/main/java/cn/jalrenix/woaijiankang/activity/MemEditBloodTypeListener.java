/*
 * Dialog choice handler that stores the chosen entry of bloodTypes as MemEditActivity's bloodType
 * and shows it in bloodTypeView. The dialog is not dismissed here.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemEditBloodTypeListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.bloodType = activity.bloodTypes[which];
		activity.bloodTypeView.setText(activity.bloodTypes[which]);
	}

	final MemEditActivity activity;

	MemEditBloodTypeListener(MemEditActivity activity)
	{
		this.activity = activity;
	}
}
