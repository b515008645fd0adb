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
    
    public ScheduleTimeAdapter(SchDetlActivity activity1, Context context)
    {
        super();
        activity = activity1;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return activity.items.size();
    }

    public final Object getItem(int i)
    {
        return activity.items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int pos, View view, ViewGroup viewgroup)
    {
    	view = inflater.inflate(R.layout.listitem_schtime, null);
        TextView tv = (TextView)view.findViewById(R.id.tv);
        TextView tv_status = (TextView)view.findViewById(R.id.tv_status);
        tv.setText(activity.items.get(pos).getBegin_time());
        tv_status.setText(activity.items.get(pos).getNum());
        return view;
    }
}
