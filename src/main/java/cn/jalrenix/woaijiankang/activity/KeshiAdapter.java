package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * Shows each department's name and its left_num value from activity.items. Because the field is
 * read on every call, a replaced list appears after notifyDataSetChanged.
 */
public final class KeshiAdapter extends BaseAdapter {
	final KeshiActivity activity;

	public KeshiAdapter(KeshiActivity Activity, Context context) {
		super();
		activity = Activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return (activity.items.get(arg0));
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		arg1 = inflater.inflate(R.layout.listitem_schtime, null);
		TextView name = (TextView) arg1.findViewById(R.id.tv);
		TextView left = (TextView) arg1.findViewById(R.id.tv_status);
		name.setText(activity.items.get(arg0).getDep_name());
		left.setText(activity.items.get(arg0).getLeft_num());
		return arg1;
	}

	private LayoutInflater inflater;
}
