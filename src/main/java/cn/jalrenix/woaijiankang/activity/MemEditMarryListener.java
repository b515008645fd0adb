/*
 * Handles a pick in MemEditActivity's marital-status dialog: stores the item index as text and
 * shows that item's label.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemEditMarryListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		// The index becomes the stored code, e.g. which 2 gives "2"; marryOptions needs an entry
		// for every item in the dialog.
		activity.marry = String.valueOf(which);
		activity.marryView.setText(activity.marryOptions[which]);
	}

	final MemEditActivity activity;

	MemEditMarryListener(MemEditActivity activity)
	{
		this.activity = activity;
	}
}
