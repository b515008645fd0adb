/*
 * Adapts the cities list held by the owning AreaActivity for a list view. Each row shows one
 * city's name in bold on the listitem_city layout. The adapter reads the activity's list on every
 * call, so the activity must call notifyDataSetChanged after it changes that list.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class AreaCityAdapter extends BaseAdapter {
	
	final AreaActivity activity;
	private LayoutInflater inflater;
	
	public AreaCityAdapter(AreaActivity activity, Context context){
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return activity.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {

		int viewType = getItemViewType(position);
		if( viewType == 1){
			return false;
		}
		return super.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is never reused, so every call inflates a new row.
		View view = inflater.inflate(R.layout.listitem_city, null);
		
		TextView tv = (TextView)view.findViewById(R.id.tv);
		
		tv.getPaint().setFakeBoldText(true);
		
		tv.setText(activity.cities.get(position).getCity_name());
		
		
		return view;
	}

}
