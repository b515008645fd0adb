/*
 * Feeds the search result list from whichever of SearchActivity's hospitals, doctors or diseases
 * lists currentTab selects (0, 1 or 2). All rows use one layout with name, content and hospital
 * text views, and the disease tab hides the last two. Counts and rows are read live, so a refresh
 * only needs the tab or lists changed and then notifyDataSetChanged, as SearchTextWatcher does.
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

public final class SearchResultAdapter extends BaseAdapter{
	
	final SearchActivity activity;
    private LayoutInflater inflater;
    
    public SearchResultAdapter(SearchActivity activity, Context context)
    {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        // A tab value outside 0–2 yields zero rows.
        int count = 0;
        if(activity.currentTab == 0)
            count = activity.hospitals.size();
        else
        if(activity.currentTab == 1)
            return activity.doctors.size();
        else
        if(activity.currentTab == 2)
            return activity.diseases.size();
        return count;
    }

    public final Object getItem(int position)
    {
        // Always null; callers read the activity's lists by position instead, as
        // SearchItemClickListener does.
        return null;
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        TextView tv_name, tv_content, tv_hospital;
 
        // Recycled rows are reused. That is why both text views are made visible again below: a
        // row last used for a disease would otherwise stay hidden.
        if(view == null)
            view = inflater.inflate(R.layout.listitem_search, null);
        tv_name = (TextView)view.findViewById(R.id.tv_name);
        tv_name.getPaint().setFakeBoldText(true);
        tv_content = (TextView)view.findViewById(R.id.tv_content);
        tv_hospital = (TextView)view.findViewById(R.id.tv_hospital);
        tv_content.setVisibility(View.VISIBLE);
        tv_hospital.setVisibility(View.VISIBLE);
        if(activity.currentTab == 0)
        {
            tv_name.setText(activity.hospitals.get(position).getUnit_name());
            tv_content.setText(activity.hospitals.get(position).getAddress());
            tv_hospital.setText(activity.hospitals.get(position).getUnit_level());
        } else
        if(activity.currentTab == 1)
        {
            tv_name.setText(activity.doctors.get(position).getDoctor_name());
            // The doctor's zcid is turned into a display title by CommonUtils.getTitleName.
            tv_content.setText(CommonUtils.getTitleName(activity.doctors.get(position).getZcid()));
            tv_hospital.setText(activity.doctors.get(position).getExpert());
        } else
        if(activity.currentTab == 2)
        {
            tv_name.setText(activity.diseases.get(position).getIll_name());
            // INVISIBLE rather than GONE keeps the row's height the same as on the other tabs.
            tv_content.setVisibility(View.INVISIBLE);
            tv_hospital.setVisibility(View.INVISIBLE);
        }
        return view;

    }
}
