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
    
    public SearchResultAdapter(SearchActivity activity1, Context context)
    {
        super();
        activity = activity1;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        int i = 0;
        if(activity.currentTab == 0)
            i = activity.hospitals.size();
        else
        if(activity.currentTab == 1)
            return activity.doctors.size();
        else
        if(activity.currentTab == 2)
            return activity.diseases.size();
        return i;
    }

    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        TextView tv_name, tv_content, tv_hospital;
 
        if(view == null)
            view = inflater.inflate(R.layout.listitem_search, null);
        tv_name = (TextView)view.findViewById(R.id.tv_name);
        tv_name.getPaint().setFakeBoldText(true);
        tv_content = (TextView)view.findViewById(R.id.tv_content);
        tv_hospital = (TextView)view.findViewById(R.id.tv_hospital);
        tv_content.setVisibility(0);
        tv_hospital.setVisibility(0);
        if(activity.currentTab == 0)
        {
            tv_name.setText(activity.hospitals.get(i).getUnit_name());
            tv_content.setText(activity.hospitals.get(i).getAddress());
            tv_hospital.setText(activity.hospitals.get(i).getUnit_level());
        } else
        if(activity.currentTab == 1)
        {
            tv_name.setText(activity.doctors.get(i).getDoctor_name());
            String zcidStr = CommonUtils.getTitleName(activity.doctors.get(i).getZcid());
            tv_content.setText(zcidStr);
            tv_hospital.setText(activity.doctors.get(i).getExpert());
        } else
        if(activity.currentTab == 2)
        {
            tv_name.setText(activity.diseases.get(i).getIll_name());
            tv_content.setVisibility(4);
            tv_hospital.setVisibility(4);
        }
        return view;

    }
}
