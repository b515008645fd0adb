/*
 * Applies the chosen card type. The label comes from cardTypeNames and the stored code from
 * cardTypeIds at the same index, so the two arrays must stay aligned.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MyEditCardTypeListener implements DialogInterface.OnClickListener
{
	MyEditCardTypeListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.cardTypeView.setText(activity.cardTypeNames[which]);
		activity.cardType = activity.cardTypeIds[which];
		dialog.dismiss();
	}
	
	private final MyEditActivity activity;
}
