/*
 * Click handler that closes the owning MapActivity by calling finish().
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class MapBackClickListener implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.finish();
	}

	final MapActivity activity;

	MapBackClickListener(MapActivity activity)
	{
		this.activity = activity;
	}
}
