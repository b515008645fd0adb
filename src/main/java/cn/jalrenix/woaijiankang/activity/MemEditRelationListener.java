package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MemEditRelationListener implements DialogInterface.OnClickListener
{
	MemEditRelationListener(MemEditActivity memEditActivity)
	{
		this.activity = memEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.cardType = activity.cardIds[which];
		activity.cardTypeView.setText(activity.cardNames[which]);
		dialog.dismiss();
	}
	
	private final MemEditActivity activity;
}
