/*
 * Supplies the city list rows from the activity's shared cityList, reading that list on every call
 * so the adapter follows whichever list the activity currently holds; each row shows the city name
 * in fake bold.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class CityListAdapter extends BaseAdapter {
    
    final CityActivity activity;
	
	private LayoutInflater inflater;
	
	public CityListAdapter(CityActivity activity, Context context) {
	    this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count is read live from the activity, so after cityList changes, a
		// notifyDataSetChanged call is enough to redraw.
		return activity.cityList.size();
		
	}

	@Override
	public Object getItem(int position) {
		return activity.cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public boolean isEnabled(int position) {
		if(getItemViewType(position)==1) {
			return false;
		}
		return super.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		// A new row view is inflated on every call; convertView is not reused.
		convertView = inflater.inflate(R.layout.listitem_city, null);
		tv = (TextView) convertView.findViewById(R.id.tv);
		tv.getPaint().setFakeBoldText(true);
		tv.setText(activity.cityList.get(position).getCity_name());
		return convertView;
	}

}
