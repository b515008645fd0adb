/*
 * Opens KeshifenleiActivity for a tapped entry of FindkeshiActivity.labels and passes the label's
 * parts as extras.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FindKeshiItemClickListener implements AdapterView.OnItemClickListener {
	final FindkeshiActivity activity;
	
	FindKeshiItemClickListener(FindkeshiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity.activity, KeshifenleiActivity.class);
		// Each label needs at least three "-" parts: "a-b-c" gives cat_id "a", cat_no "b" and
		// cat_name "c". Parts after the third are ignored, and fewer than three throw.
		String[] items = FindkeshiActivity.labels[position].split("-");
		intent.putExtra("cat_id", items[0]);
		intent.putExtra("cat_no", items[1]);
		intent.putExtra("cat_name", items[2]);
		activity.startActivity(intent);
	}
}
