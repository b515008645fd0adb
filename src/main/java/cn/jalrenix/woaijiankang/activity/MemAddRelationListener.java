package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemAddRelationListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		// Keeps the chosen name itself rather than its index, and shows that same name.
		activity.bloodType = activity.bloodTypeNames[which];
		activity.tvEducation.setText(activity.bloodTypeNames[which]);
	}

	final MemAddActivity activity;

	MemAddRelationListener(MemAddActivity memaddactivity1)
	{
		activity = memaddactivity1;
	}
}
