/*
 * Shows the activity's department items in a list, one listitem_schtime row each, with the
 * department name and its left_num value. The items are read live from the activity's list, which
 * KeshiHandler replaces before it notifies this adapter.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class KeshiAdapter extends BaseAdapter {
	final KeshiActivity activity;

	public KeshiAdapter(KeshiActivity activity, Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count follows whatever list the activity holds at that moment, including one newly
		// set by KeshiHandler.
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated anew on each call, and convertView is ignored.
		convertView = inflater.inflate(R.layout.listitem_schtime, null);
		TextView name = (TextView) convertView.findViewById(R.id.tv);
		TextView left = (TextView) convertView.findViewById(R.id.tv_status);
		name.setText(activity.items.get(position).getDep_name());
		left.setText(activity.items.get(position).getLeft_num());
		return convertView;
	}

	private LayoutInflater inflater;
}
