/*
 * Click handler that opens CityActivity, using MainActivity's self field as the Intent context.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class MainCityClickListener implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.startActivity(new Intent(activity.self, CityActivity.class));
	}

	final MainActivity activity;

	MainCityClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
}
