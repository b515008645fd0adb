/*
 * Applies a pick from the certificate-type dialog to RegistFinishActivity. It shows the chosen
 * name, keeps its index in certTypeIndex, shows the sex and birthday rows for every type except
 * index 0, and closes the dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;
import android.view.View;

final class CertTypeSelectDialogListener implements DialogInterface.OnClickListener{
	final RegistFinishActivity activity;
	
	CertTypeSelectDialogListener(RegistFinishActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.certTypeView.setText(activity.cardTypeNames[which]);
		activity.certTypeIndex = which;
		if(activity.certTypeIndex == 0){
			//第一项证件类型时隐藏性别和生日
			activity.sexLayout.setVisibility(View.GONE);
			activity.birthdayLayout.setVisibility(View.GONE);
		}else{
			//其他证件类型时显示性别和生日
			activity.sexLayout.setVisibility(View.VISIBLE);
			activity.birthdayLayout.setVisibility(View.VISIBLE);
		}
		dialog.dismiss();
	}

}
