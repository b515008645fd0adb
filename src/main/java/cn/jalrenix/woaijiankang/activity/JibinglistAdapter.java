package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

/**
 * Lists disease names from activity.diseases. The list is read on every call, so the activity must
 * call notifyDataSetChanged after changing it.
 */
public final class JibinglistAdapter extends BaseAdapter {
	final JibinglistActivity activity;

	public JibinglistAdapter(
			JibinglistActivity asocialService, Context context) {
		super();
		activity = asocialService;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.diseases.size();
	}

	@Override
	public Object getItem(int arg0) {
		return (activity.diseases.get(arg0));
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Inflates a fresh listitem_city row on every call and shows the disease name in bold.
	 */
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		arg1 = inflater.inflate(R.layout.listitem_city, null);
		TextView tvName = (TextView) arg1.findViewById(R.id.tv);
		tvName.getPaint().setFakeBoldText(true);
		tvName.setText(activity.diseases.get(arg0).getIll_name());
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
