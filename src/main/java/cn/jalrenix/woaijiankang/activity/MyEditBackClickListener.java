/*
 * Closes the profile edit screen when its back control is clicked; nothing is saved first.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class MyEditBackClickListener implements View.OnClickListener
{
	MyEditBackClickListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
	
	private final MyEditActivity activity;
}
