/*
 * Records the marital status picked in a MyEditActivity dialog as the index string and shows the
 * matching label in marriageView.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MyEditMarryDialogListener implements DialogInterface.OnClickListener
{
	MyEditMarryDialogListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.marry = String.valueOf(which);
		// marryOptions must list labels in the dialog's item order, or the label shown will not
		// match the stored code.
		activity.marriageView.setText(activity.marryOptions[which]);
	}
	
	private final MyEditActivity activity;
}
