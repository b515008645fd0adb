/*
 * Stores the index picked in a gender choice dialog on RegistFinishActivity, as an int and as its
 * string, then shows the label and closes the dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class GenderSelectDialogListener implements DialogInterface.OnClickListener{
	final RegistFinishActivity activity;
	
	GenderSelectDialogListener(RegistFinishActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sexIndex = which;
		activity.sex = String.valueOf(which);
		// Index 0 shows 男; any other index shows 女.
		if(activity.sexIndex == 0){
			activity.sexView.setText("男");
		}else{
			activity.sexView.setText("女");
		}
		dialog.dismiss();
	}

}
