/*
 * Dialog choice handler that maps index 0 to sex code "0" and any other index to "1", shows the
 * matching label, then dismisses the dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

// 选择性别
final class MemAddSexListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == 0) {
			activity.sex = "0";
			activity.tvSex.setText("男");
		} else {
			activity.sex = "1";
			activity.tvSex.setText("女");			
		}
		dialog.dismiss();
	}

	final MemAddActivity activity;

	MemAddSexListener(MemAddActivity activity)
	{
		this.activity = activity;
	}
}
