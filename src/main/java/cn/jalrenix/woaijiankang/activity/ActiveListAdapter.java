/*
 * Shows the activity's activeList in a list view, one listitem_schtime row per entry with its text
 * and time. Nothing is copied: the count and each row are read from the activity's list at call
 * time, so edits to that list appear once the view redraws.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class ActiveListAdapter extends BaseAdapter
{
	public ActiveListAdapter(ActiveListActivity activity, Context context)
	{
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}
	
	
	@Override
	public int getCount()
	{
		return activity.activeList.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return null;
	}
	
	@Override
	public long getItemId(int position)
	{
		// The id is the position itself, so it does not stay with an entry when the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		convertView = inflater.inflate(R.layout.listitem_schtime, null);
		TextView textView = (TextView)convertView.findViewById(R.id.tv);
		TextView timeView = (TextView)convertView.findViewById(R.id.tv_status);
		textView.setText(activity.activeList.get(position).getText());
		timeView.setText(activity.activeList.get(position).getTime());
		
		return convertView;
	}

	private LayoutInflater inflater;
    final ActiveListActivity activity;
}
