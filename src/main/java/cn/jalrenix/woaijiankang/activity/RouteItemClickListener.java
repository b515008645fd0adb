/*
 * Opens TravelRoutesActivity for a tapped plan row. The row position goes as the string extra
 * "change", and the list activity's lat and lon ints go in a Bundle under "endGeoPoint".
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class RouteItemClickListener implements AdapterView.OnItemClickListener {
	
	final RouteListSearchListener listener;
	
	RouteItemClickListener(RouteListSearchListener listener) {
		this.listener = listener;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent=new Intent(listener.activity, TravelRoutesActivity.class);
		// Position is zero-based and matches the index into routePlans, so the first row sends
		// "0".
		intent.putExtra("change",position+"");
		Bundle bundle=new Bundle();
		bundle.putInt("lat",listener.activity.lat);
		bundle.putInt("lon", listener.activity.lon);
		intent.putExtra("endGeoPoint",bundle);
		listener.activity.startActivity(intent);
		
	
	}
}
