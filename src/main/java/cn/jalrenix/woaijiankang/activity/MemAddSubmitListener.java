/*
 * Click handler that calls MemAddActivity.submit(), the same method the retry callback calls.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class MemAddSubmitListener implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.submit();
	}

	final MemAddActivity activity;

	MemAddSubmitListener(MemAddActivity activity)
	{
		this.activity = activity;
	}
}
