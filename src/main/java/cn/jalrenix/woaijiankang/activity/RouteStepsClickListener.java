/*
 * Opens XiangQingActivity and passes the activity's routes list as the string-array extra
 * "stepList". That list holds the step texts that TravelRouteSearchListener fills.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class RouteStepsClickListener implements View.OnClickListener {
	
	final TravelRoutesActivity activity;
	
	RouteStepsClickListener(TravelRoutesActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		Intent intent=new Intent(activity,XiangQingActivity.class);
		intent.putStringArrayListExtra("stepList", activity.routes);
		activity.startActivity(intent);
	}
	

}
