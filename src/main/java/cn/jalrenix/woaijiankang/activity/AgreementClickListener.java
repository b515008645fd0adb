/*
 * Opens the agreement screen when the registration first step's link is clicked, starting
 * XieYiActivity from the held activity's context.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class AgreementClickListener implements android.view.View.OnClickListener{
	final RegistOneActivity activity;
	
	AgreementClickListener(RegistOneActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, XieYiActivity.class));
	}

}
