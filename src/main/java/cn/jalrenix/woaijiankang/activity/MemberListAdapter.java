/*
 * Binds the member list activity's users to rows that show each name and a delete button. The
 * adapter reads the activity's list directly, so code that replaces or trims that list must call
 * notifyDataSetChanged, as the handler and the delete listener do.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class MemberListAdapter extends BaseAdapter
{
	public MemberListAdapter(MemberListActivity memberListActivity, Context context)
	{
		this.activity = memberListActivity;
		this.inflater = LayoutInflater.from(context);
	}

	
	@Override
	public int getCount()
	{
		return activity.users.size();
	}

	
	@Override
	public Object getItem(int position)
	{
		return activity.users.get(position);
	}

	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused; only an empty slot inflates a new one.
		if(convertView == null)
		{
            convertView = inflater.inflate(R.layout.listitem_member, null);
        }

        TextView nameView = (TextView) convertView.findViewById(R.id.tv);
        nameView.setText(activity.users.get(position).getTruename());

        Button deleteButton = (Button) convertView.findViewById(R.id.recent_del_btn);
        // A fresh listener is set on every bind, so a reused row deletes the member now at this
        // position, not the one it showed before.
        deleteButton.setOnClickListener(new MemberDeleteClickListener(this, position));
		return convertView;
	}

	private LayoutInflater inflater;
    final MemberListActivity activity;
}
