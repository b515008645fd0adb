package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * Lists activity.items with the disease name in bold in tv and the category name in tv_status.
 * Size and rows are read from the list on every call.
 */
public final class JibinglistnextAdapter extends BaseAdapter {
	final JibinglistnextActivity activity;

	public JibinglistnextAdapter(
			JibinglistnextActivity asocialService, Context context) {
		super();
		activity = asocialService;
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

	/**
	 * Inflates a new listitem_schtime row on every call.
	 */
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		arg1 = inflater.inflate(R.layout.listitem_schtime, null);
		TextView tvName = (TextView) arg1.findViewById(R.id.tv);
		tvName.getPaint().setFakeBoldText(true);
		TextView tvStatus = (TextView) arg1.findViewById(R.id.tv_status);
		tvName.setText(activity.items.get(arg0).getIll_name());
		tvStatus.setText(activity.items.get(arg0).getCat_name());
		return arg1;
	}

	/**
	 * Rows whose view type is 1 are reported as disabled. All other rows defer to BaseAdapter.
	 */
	@Override
	public boolean isEnabled(int arg0) {
		int type = getItemViewType(arg0);
		if (type == 1) {
			return false;
		}
		return super.isEnabled(arg0);
	}

	private LayoutInflater inflater;
}
