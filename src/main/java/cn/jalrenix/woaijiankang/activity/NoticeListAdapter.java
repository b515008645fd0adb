/*
 * Shows NoticeListActivity's notices list in a list view, one row per notice with its title and
 * time, on the listitem_schtime layout. It reads the activity's list on every call, so the
 * activity must notify the adapter after the list changes.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class NoticeListAdapter extends BaseAdapter {

	final NoticeListActivity activity;
	private LayoutInflater inflater;
	
	public NoticeListAdapter(NoticeListActivity activity, Context context){
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return activity.notices.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of the notice. NoticeListItemClickListener reads the notices list
		// directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// convertView is ignored, so each call inflates a new row.
		View view = inflater.inflate(R.layout.listitem_schtime, null);

		TextView tv = (TextView)view.findViewById(R.id.tv);
		TextView timeView = (TextView)view.findViewById(R.id.tv_status);
		
		tv.setText(activity.notices.get(position).getTitle());
		timeView.setText(activity.notices.get(position).getTime());
		
		
		return view;
	}

}
