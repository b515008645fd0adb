package cn.jalrenix.woaijiankang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * Department categories with their icons. Only labels that have an icon are shown: the last
 * label, "47-O-其他", has none and is reached through "其他 >" (FindkeshiRightListener).
 */
public final class FindkeshiGridAdapter extends BaseAdapter {

	final FindkeshiActivity activity;

	public FindkeshiGridAdapter(FindkeshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return FindkeshiActivity.iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		return FindkeshiActivity.labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.activity).inflate(R.layout.grid_item, null);
		}
		// The shown name is the third part of "id-letter-name".
		((TextView) convertView.findViewById(R.id.title)).setText(FindkeshiActivity.labels[position].split("-")[2]);
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(FindkeshiActivity.iconIds[position]);
		return convertView;
	}
}
