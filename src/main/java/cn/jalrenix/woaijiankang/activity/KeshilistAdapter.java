/*
 * Shows the activity's hospital items in a list, each row giving the department name in bold, the
 * unit name, and the unit level turned into text by CommonUtils.getLevelName. The list is read
 * from the activity on every call, so once the adapter is notified it shows the list that
 * KeshilistHandler set.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.CommonUtils;

public final class KeshilistAdapter extends BaseAdapter {

	public KeshilistAdapter(KeshilistActivity activity, Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.hospitalItems.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null for every position, and rows read the activity's list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated for every position, and convertView is not reused.
		convertView = inflater.inflate(R.layout.listitem_search, null);
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
		tvName.getPaint().setFakeBoldText(true);
		TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
		TextView tvHos = (TextView) convertView.findViewById(R.id.tv_hospital);
		// Both extra text views are made visible explicitly for each row.
		tvContent.setVisibility(View.VISIBLE);
		tvHos.setVisibility(View.VISIBLE);
		tvName.setText(activity.hospitalItems.get(position).getDep_name());
		tvContent.setText(activity.hospitalItems.get(position).getUnit_name());
		tvHos.setText(CommonUtils.getLevelName(activity.hospitalItems.get(position)
				.getUnit_level()));
		return convertView;
	}

	final KeshilistActivity activity;
	private LayoutInflater inflater;
}
