/*
 * List adapter over the detail activity's steps strings. It reads activity.steps on every call, so
 * counts and rows follow the list as it stands at that moment. Each row inflates listitem_city
 * anew, without reusing convertView, and puts the step text in its tv view.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class XiangQingStepAdapter extends BaseAdapter {
	
	final XiangQingActivity activity;
	
    private  LayoutInflater inflater;
    
    public XiangQingStepAdapter(XiangQingActivity activity,Context context)
    {
    	this.activity = activity;
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        return activity.steps.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, since step strings have no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View layoutView=inflater.inflate(R.layout.listitem_city, null);
		TextView titleTv=(TextView)layoutView.findViewById(R.id.tv);
		titleTv.setText(activity.steps.get(position));
        return layoutView;
    }
	
	@Override
	public boolean isEnabled(int position)
	{
		// BaseAdapter's getItemViewType returns 0 for every row unless it is overridden, so as
		// written every row falls through to super.isEnabled.
		int itemViewType = getItemViewType(position);
		if (itemViewType == 1)
		{
			return false;
		} else
		{
			return super.isEnabled(position);
		}
	}
}
