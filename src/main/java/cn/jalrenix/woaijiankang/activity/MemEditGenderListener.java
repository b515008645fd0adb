/*
 * Maps the gender dialog's choice onto the edit activity's sex code and label, then closes the
 * dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemEditGenderListener implements DialogInterface.OnClickListener
{
	MemEditGenderListener(MemEditActivity activity)
	{
		this.activity = activity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Only index 0 gives "0" and 男; every other index gives "1" and 女.
		if (which == 0)
		{
			activity.sex = "0";
			activity.sexView.setText("男");
		}
		else
		{
			activity.sex = "1";
			activity.sexView.setText("女");
		}
		
		dialog.dismiss();
	}
	
	private final MemEditActivity activity;
}
