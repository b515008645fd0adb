/*
 * Draws rows directly from ThkListActivity.items. The handler can therefore replace or extend that
 * list and only needs to call notifyDataSetChanged for the rows to follow.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.ThkItem;

/**
 * One letter per row: writer, time, number of replies and the text.
 */
public final class ThkListAdapter extends BaseAdapter {

	final ThkListActivity activity;
	
	public ThkListAdapter(ThkListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Reads activity.items on every call rather than keeping a copy. After ThkListHandler
		// swaps the list in, the count follows at once.
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so they are not stable across refreshes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the list passes none of its layout params to the
			// row's root. Recycled rows are reused without inflating.
			convertView = LayoutInflater.from(activity.activity).inflate(R.layout.listitem_ganxiexin, null);
		}
		// Every text view is set on each call, and the reply view is cleared to empty, so a
		// recycled row keeps nothing from its previous letter.
		ThkItem item = activity.items.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getUsername());
		((TextView) convertView.findViewById(R.id.tv_huifu)).setText("");
		((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getAdd_time());
		((TextView) convertView.findViewById(R.id.tv_huifushu)).setText("回复(" + item.getRenum() + ")");
		((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
		// For example, a renum of 4 shows as "回复(4)".
		return convertView;
	}
}
