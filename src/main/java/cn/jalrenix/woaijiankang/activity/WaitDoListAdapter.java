/*
 * Adapter for the appointment list. It keeps its own list reference, which starts empty and is
 * replaced through setItems. WaitDoListActivity's items field is not read here.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.UserYuYueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of WaitDoListActivity: hospital, department and doctor, then the visit time and the order
 * state.
 */
public final class WaitDoListAdapter extends BaseAdapter {
	final WaitDoListActivity activity;
	/**
	 * Starts as an empty list, so getCount returns 0 before the first setItems.
	 */
	private List<UserYuYueItem> items = new ArrayList<UserYuYueItem>();

	public WaitDoListAdapter(WaitDoListActivity activity) {
		this.activity = activity;
	}

	public void setItems(List<UserYuYueItem> items) {
		// Keeps the caller's list itself, not a copy. The caller must still notify the adapter for
		// the rows to redraw.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent. Recycled rows skip inflation, and all three texts are
			// set on every call, so no stale values remain.
			convertView = LayoutInflater.from(activity.self).inflate(R.layout.listitem_search, null);
		}
		// For example, unit A, department B and doctor C show as "A B C", and begin 8:00 and end
		// 9:00 show as "8:00-9:00" after the visit date.
		UserYuYueItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getUnit_name() + " " + item.getDep_name() + " " + item.getDoctor_name());
		((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getTo_date() + " " + item.getBegin_time() + "-" + item.getEnd_time());
		((TextView) convertView.findViewById(R.id.tv_hospital)).setText(item.getState());
		return convertView;
	}
}
