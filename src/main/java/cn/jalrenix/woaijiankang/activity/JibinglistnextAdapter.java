/*
 * Adapts the activity's items list to a list view, with each row showing an item's ill name in
 * bold and its category name in the status text. The list is read from the activity on every call,
 * so the adapter must be notified after the activity changes or replaces the list.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class JibinglistnextAdapter extends BaseAdapter {
	final JibinglistnextActivity activity;

	public JibinglistnextAdapter(
			JibinglistnextActivity activity, Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		// The position must be below getCount, because the list's get is called on it directly.
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh listitem_schtime row is inflated on every call, and convertView is not reused.
		convertView = inflater.inflate(R.layout.listitem_schtime, null);
		TextView tvName = (TextView) convertView.findViewById(R.id.tv);
		tvName.getPaint().setFakeBoldText(true);
		TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
		tvName.setText(activity.items.get(position).getIll_name());
		tvStatus.setText(activity.items.get(position).getCat_name());
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		int type = getItemViewType(position);
		if (type == 1) {
			return false;
		}
		return super.isEnabled(position);
	}

	private LayoutInflater inflater;
}
