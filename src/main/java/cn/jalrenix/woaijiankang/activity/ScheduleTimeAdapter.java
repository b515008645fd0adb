/*
 * Backs the schedule time list by reading SchDetlActivity's items on each call, so a new list
 * assigned by ScheduleDetailHandler appears after notifyDataSetChanged. Each row shows one item's
 * begin time and its number.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class ScheduleTimeAdapter extends BaseAdapter{
	
	final SchDetlActivity activity;
    private LayoutInflater inflater;
    
    public ScheduleTimeAdapter(SchDetlActivity activity, Context context)
    {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return activity.items.size();
    }

    public final Object getItem(int position)
    {
        return activity.items.get(position);
    }

    public final long getItemId(int position)
    {
        // The position doubles as the row id.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	// A new row is inflated on every call and convertView is not reused, so each row starts
    	// from the layout's defaults.
    	convertView = inflater.inflate(R.layout.listitem_schtime, null);
        TextView tv = (TextView)convertView.findViewById(R.id.tv);
        TextView tv_status = (TextView)convertView.findViewById(R.id.tv_status);
        tv.setText(activity.items.get(position).getBegin_time());
        tv_status.setText(activity.items.get(position).getNum());
        return convertView;
    }
}
