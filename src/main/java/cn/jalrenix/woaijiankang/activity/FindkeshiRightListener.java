package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

/**
 * "其他 >": opens KeshifenleiActivity for the last label, "47-O-其他", the one category without a
 * grid cell, with the same extras as FindKeshiItemClickListener.
 */
final class FindkeshiRightListener implements View.OnClickListener {
	final FindkeshiActivity activity;
	
	FindkeshiRightListener(FindkeshiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String[] items = FindkeshiActivity.labels[FindkeshiActivity.labels.length - 1].split("-");
		Intent intent = new Intent(activity.activity, KeshifenleiActivity.class);
		intent.putExtra("cat_id", items[0]);
		intent.putExtra("cat_no", items[1]);
		intent.putExtra("cat_name", items[2]);
		activity.startActivity(intent);
	}
}
