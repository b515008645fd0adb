/*
 * Closes the nearby screen when its back control is clicked.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class NearBackClickListener implements View.OnClickListener
{
	NearBackClickListener(NearActivity activity)
	{
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
	
	final NearActivity activity;
}
