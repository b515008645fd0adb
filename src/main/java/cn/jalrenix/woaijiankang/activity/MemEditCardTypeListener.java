/*
 * Picks a card type from a dialog row: it stores that row's id, shows the row's name and closes
 * the dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemEditCardTypeListener implements DialogInterface.OnClickListener
{
	MemEditCardTypeListener(MemEditActivity activity)
	{
		this.activity = activity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Both arrays are read at the same index, so cardIds and cardNames must list the card
		// types in the same order.
		activity.cardType = activity.cardIds[which];
		activity.cardTypeView.setText(activity.cardNames[which]);
		dialog.dismiss();
	}
	
	private final MemEditActivity activity;
}
