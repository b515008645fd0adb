/*
 * Click handler that opens SearchActivity, using MainActivity's self field as the Intent context.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class MainSearchClickListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.startActivity(new Intent(activity.self, SearchActivity.class));
	}

	final MainActivity activity;

	MainSearchClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
}
