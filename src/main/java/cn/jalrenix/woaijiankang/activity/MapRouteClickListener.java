/*
 * Opens TraveRoutesListActivity with the map target passed as an "endGeoPoint" bundle of integer
 * microdegrees.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class MapRouteClickListener implements View.OnClickListener
{

	public final void onClick(View view)
	{
		Intent intent = new Intent(activity.activity, TraveRoutesListActivity.class);
		Bundle bundle = new Bundle();
		// Degrees are multiplied by 1e6 and truncated, so latitude 23.1291234 becomes 23129123.
		bundle.putInt("lat", (int)(1000000D * activity.latitude));
		bundle.putInt("lon", (int)(1000000D * activity.longitude));
		intent.putExtra("endGeoPoint", bundle);
		activity.startActivity(intent);
	}

	final MapActivity activity;

	MapRouteClickListener(MapActivity activity)
	{
		this.activity = activity;
	}
}
