/*
 * Click handler that closes its owning ActiveListActivity by calling finish().
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class ActiveListBackListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.finish();
	}

	final ActiveListActivity activity;

	ActiveListBackListener(ActiveListActivity activity) {
		this.activity = activity;
	}
}
