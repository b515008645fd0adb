/*
 * Opens TravelRoutesActivity with change set to "zijia" and the map target passed as an
 * "endGeoPoint" bundle of integer microdegrees.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class MapTravelRouteClickListener implements View.OnClickListener
{

	public final void onClick(View view)
	{
		Intent intent = new Intent(activity.activity, TravelRoutesActivity.class);
		intent.putExtra("change", "zijia");
		Bundle bundle = new Bundle();
		// The cast truncates toward zero, so a latitude of -0.5 gives -500000.
		bundle.putInt("lat", (int)(1000000D * activity.latitude));
		bundle.putInt("lon", (int)(1000000D * activity.longitude));
		intent.putExtra("endGeoPoint", bundle);
		activity.startActivity(intent);
	}

	final MapActivity activity;

	MapTravelRouteClickListener(MapActivity activity)
	{
		this.activity = activity;
	}
}
