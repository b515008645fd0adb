/*
 * Records the sex chosen in a MyEditActivity dialog as its index string, shows the matching label,
 * then closes the dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MyEditSexListener implements DialogInterface.OnClickListener
{
	MyEditSexListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.sex = String.valueOf(which);
		// Only index 0 shows 男; every other index shows 女.
		if(which == 0)
        {
        	activity.sexView.setText("男");
        }
        else
        {
        	activity.sexView.setText("女");
        }
        // This listener closes the dialog itself.
        dialog.dismiss();
	}
	
	private final MyEditActivity activity;
}
