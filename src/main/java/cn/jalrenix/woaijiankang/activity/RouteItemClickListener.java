package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class RouteItemClickListener implements AdapterView.OnItemClickListener {
	
	final RouteListSearchListener listener;
	
	RouteItemClickListener(RouteListSearchListener l) {
		this.listener = l;
	}
	
	public final void onItemClick(AdapterView<?> adapterView, View item, int position,
			long arg3) {
		
		// The row position travels as the string "change"; lat and lon travel together in the
		// "endGeoPoint" bundle.
		Intent in=new Intent(listener.activity, TravelRoutesActivity.class);
		in.putExtra("change",position+"");
		Bundle bb=new Bundle();
		bb.putInt("lat",listener.activity.lat);
		bb.putInt("lon", listener.activity.lon);
		in.putExtra("endGeoPoint",bb);
		listener.activity.startActivity(in);
		
	
	}
}
