/*
 * Sets the blood type from the chosen index of the activity's bloodTypes array, storing and
 * showing the same string; the dialog is left open.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MyEditBloodTypeListener implements DialogInterface.OnClickListener
{
	MyEditBloodTypeListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.bloodType = activity.bloodTypes[which];
		activity.bloodTypeView.setText(activity.bloodTypes[which]);
	}
	
	private final MyEditActivity activity;
}
