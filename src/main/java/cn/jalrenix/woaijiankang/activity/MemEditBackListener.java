/*
 * Click handler that closes MemEditActivity by calling finish(), without saving.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class MemEditBackListener implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.finish();
	}

	final MemEditActivity activity;

	MemEditBackListener(MemEditActivity activity)
	{
		this.activity = activity;
	}
}
