/*
 * Feeds the area strip of HospitalListActivity from activity.areas and highlights the cell whose
 * id equals activity.areaId. Each cell's text gets a HospitalAreaClickListener, which changes
 * areaId and sends the cached list reply again. HospitalHandler then refreshes this adapter, and
 * that redraws the highlight.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * Strip of areas above the hospital list; the selected area is highlighted.
 */
public final class HospitalGridAdapter extends BaseAdapter {

	final HospitalListActivity activity;
	
	public HospitalGridAdapter(HospitalListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.areas.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.activity).inflate(R.layout.grid_itemhospital, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.btn);
		RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.ll);
		textView.setText(activity.areas.get(position).getArea_name());
		// The plain background is set first because a recycled cell may still carry the highlight
		// of an earlier position.
		layout.setBackgroundResource(R.drawable.bg_heng);
		// areaId must not be null when this runs, since equals is called on it.
		if (activity.areaId.equals(activity.areas.get(position).getArea_id())) {
			layout.setBackgroundResource(R.drawable.bg_tv_heng);
		}
		// A new listener on each bind means a click always carries this cell's current position,
		// even after the cell is recycled.
		textView.setOnClickListener(new HospitalAreaClickListener(this, position));
		return convertView;
	}
}
