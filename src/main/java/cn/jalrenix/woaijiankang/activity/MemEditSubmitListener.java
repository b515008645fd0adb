/*
 * Click handler that calls MemEditActivity.save(), the same method the retry callback calls.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class MemEditSubmitListener implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.save();
	}

	final MemEditActivity activity;

	MemEditSubmitListener(MemEditActivity activity)
	{
		this.activity = activity;
	}
}
