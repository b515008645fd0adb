/*
 * Click handler that closes MemAddActivity by calling finish(), without submitting.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class MemAddBackListener implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.finish();
	}

	final MemAddActivity activity;

	MemAddBackListener(MemAddActivity activity)
	{
		this.activity = activity;
	}
}
