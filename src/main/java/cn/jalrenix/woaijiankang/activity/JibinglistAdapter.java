/*
 * Backs a list view with the activity's diseases list and shows each disease's ill name in bold.
 * The list is read from the activity on every call, so the activity must call notifyDataSetChanged
 * after changing it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class JibinglistAdapter extends BaseAdapter {
	final JibinglistActivity activity;

	public JibinglistAdapter(
			JibinglistActivity activity, Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Reading the activity's field on each call means a replaced list is also picked up, once
		// the adapter is notified.
		return activity.diseases.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.diseases.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		convertView = inflater.inflate(R.layout.listitem_city, null);
		TextView tvName = (TextView) convertView.findViewById(R.id.tv);
		tvName.getPaint().setFakeBoldText(true);
		tvName.setText(activity.diseases.get(position).getIll_name());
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
