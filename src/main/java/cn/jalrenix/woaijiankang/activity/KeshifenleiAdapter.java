/*
 * Lists either hospital entries or department entries for KeshifenleiActivity, chosen by the
 * activity's mode. Mode "0" shows hospitalItems with the department name, unit name and level. Any
 * other value shows depItems with the name and left_num. KeshifenleiHandler sets the mode and
 * fills both lists, so the count and rows follow the mode last received.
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

public final class KeshifenleiAdapter extends BaseAdapter {
	final KeshifenleiActivity activity;

	public KeshifenleiAdapter(KeshifenleiActivity activity,
			Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// mode must be non-null before the list first asks for a count, because equals is called
		// on it.
		if (activity.mode.equals("0")) {
			return activity.hospitalItems.size();
		} else {
			return activity.depItems.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null for every position, so callers must read an entry from the
		// activity's lists by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (activity.mode.equals("0")) {
			convertView = inflater.inflate(R.layout.listitem_search, null);
			TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
			tvName.getPaint().setFakeBoldText(true);
			TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			TextView tvHos = (TextView) convertView.findViewById(R.id.tv_hospital);
			tvContent.setVisibility(View.VISIBLE);
			tvHos.setVisibility(View.VISIBLE);
			tvName.setText(activity.hospitalItems.get(position).getDep_name());
			tvContent.setText(activity.hospitalItems.get(position).getUnit_name());
			// CommonUtils.getLevelName turns the numeric unit level into display text.
			tvHos.setText(CommonUtils.getLevelName(activity.hospitalItems.get(
					position).getUnit_level()));
		} else {
			convertView = inflater.inflate(R.layout.listitem_sch, null);
			TextView tvName = (TextView) convertView.findViewById(R.id.tv);
			TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
			tvName.setText(activity.depItems.get(position).getDep_name());
			tvStatus.setText(activity.depItems.get(position).getLeft_num());
		}
		return convertView;
	}

	private LayoutInflater inflater;
}
