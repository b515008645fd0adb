/*
 * Dialog choice handler that stores the id at the chosen index of cardTypeIds as cardType and
 * shows the name at the same index of cardTypeNames, so both arrays must stay aligned. It then
 * dismisses the dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemAddCardTypeListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.cardType = activity.cardTypeIds[which];
		activity.tvCardType.setText(activity.cardTypeNames[which]);
		dialog.dismiss();
	}

	final MemAddActivity activity;

	MemAddCardTypeListener(MemAddActivity activity)
	{
		this.activity = activity;
	}
}
