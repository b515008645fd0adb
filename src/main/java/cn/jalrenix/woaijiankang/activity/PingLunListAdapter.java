/*
 * Shows PingLunListActivity's items as comment rows, each with user name, time and text. A row
 * also shows an unreviewed marker when its status is "0". Each row's content area gets a
 * CommentItemClickListener bound to that row's position. Tapping it records the selection and
 * toggles the popup with the copy and share actions.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.PinglunItem;

public final class PingLunListAdapter extends BaseAdapter {

	final PingLunListActivity activity;
	private LayoutInflater inflater;
	
	public PingLunListAdapter(PingLunListActivity activity, Context context){
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		
		// A row is inflated only when there is no convertView to recycle. Every field below is set
		// again for each row, so a recycled row keeps no old text or listener.
		if(view == null){
			view = inflater.inflate(R.layout.listitem_ganxiexin, null);
		}
		
		View layerView = view.findViewById(R.id.ll_content);
		
		// A new listener is made on each call so its position matches the row now shown.
		layerView.setOnClickListener(new CommentItemClickListener(this, position));

		PinglunItem item = activity.items.get(position);
		TextView name_tv = (TextView)view.findViewById(R.id.tv_name);
		TextView time_tv = (TextView)view.findViewById(R.id.tv_time);
		View hufu_tv = view.findViewById(R.id.tv_huifushu);
		// The reply-count view is always hidden in this list.
		hufu_tv.setVisibility(View.GONE);
		TextView tv_huifu = (TextView)view.findViewById(R.id.tv_huifu);
		TextView content_tv = (TextView)view.findViewById(R.id.tv_content);

		name_tv.setText(item.getUser_name());
		time_tv.setText(item.getAdd_time());
		// getStatus must not return null here, because equals is called on it.
		if (item.getStatus().equals("0")) {
			tv_huifu.setText("(未审核)");
		} else {
			tv_huifu.setText("");
		}
		content_tv.setText(item.getContent());
		
		return view;
	}

}
