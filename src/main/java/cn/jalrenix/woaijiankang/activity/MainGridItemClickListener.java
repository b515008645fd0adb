/*
 * Routes a tap on MainActivity's menu grid to a screen by cell position. The case order must match
 * the order in which MainGridAdapter shows MainActivity.menuTitles.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalrenix.woaijiankang.until.CommonUtils;

final class MainGridItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent;
		switch (position)
		{
		// Positions other than 0 to 5 start nothing, so a new grid cell also needs a case here.
		default:
			break;

		case 0:
			intent = new Intent(activity.self, HospitalListActivity.class);
			activity.startActivity(intent);
			break;

		case 1:
			intent = new Intent(activity.self, FindkeshiActivity.class);
			activity.startActivity(intent);
			break;

		case 2:
			intent = new Intent(activity.self, JibingActivity.class);
			activity.startActivity(intent);
			break;

		case 3:
			intent = new Intent(activity.self, ZixunActivity.class);
			activity.startActivity(intent);
			break;

		case 4:
			// Collections open only when CommonUtils.isLoggedIn returns true; otherwise this tap
			// starts nothing itself.
			if (CommonUtils.isLoggedIn(activity.self))
			{
				intent = new Intent(activity.self, CollectionActivity.class);
				activity.startActivity(intent);
			}
			break;

		case 5:

			intent = new Intent(activity.self, NearActivity.class);
			activity.startActivity(intent);
			break;
		}
	}

	final MainActivity activity;

	MainGridItemClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
}
