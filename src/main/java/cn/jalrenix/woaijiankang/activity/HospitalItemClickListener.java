package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalrenix.woaijiankang.data.HospitalItem;

/**
 * Opens FenYuanActivity for the tapped hospital. The list has no header, so the position indexes
 * hospitals directly.
 */
final class HospitalItemClickListener implements AdapterView.OnItemClickListener {
	final HospitalListActivity activity;
	
	HospitalItemClickListener(HospitalListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HospitalItem item = activity.hospitals.get(position);
		Intent intent = new Intent(activity.activity, FenYuanActivity.class);
		intent.putExtra("unit_id", item.getUnit_id());
		intent.putExtra("unit_name", item.getUnit_name());
		activity.startActivity(intent);
	}
}
