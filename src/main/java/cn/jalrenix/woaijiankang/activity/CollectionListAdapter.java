/*
 * Builds favourite doctor rows from the activity's shared collectionList, reusing a recycled row
 * view when the list supplies one. Each row shows the doctor name in bold, the department followed
 * by a title name that CommonUtils derives from zcid, and the hospital name. Each bind also
 * attaches a fresh delete listener tied to that row's position.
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
import cn.jalrenix.woaijiankang.until.CommonUtils;

public final class CollectionListAdapter extends BaseAdapter {
	final CollectionActivity activity;

	private LayoutInflater inflater;

	public CollectionListAdapter(CollectionActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.collectionList.size();

	}

	@Override
	public Object getItem(int position) {
		return activity.collectionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View itemView, ViewGroup parent) {
		TextView tv_name, tv_content, tv_hospital;

		// A recycled view keeps its old texts, so every field and the listener are set again below
		// and nothing from an earlier row stays.
		if (itemView == null) {
			itemView = inflater.inflate(R.layout.listitem_collection, null);
		}

		tv_name = (TextView) itemView.findViewById(R.id.tv_name);
		tv_name.getPaint().setFakeBoldText(true);
		tv_name.setText(activity.collectionList.get(position).getDoctor_name());

		tv_content = (TextView) itemView.findViewById(R.id.tv_content);
		tv_content.setText(activity.collectionList.get(position).getDep_name()
				+ " "
				+ CommonUtils.getTitleName(activity.collectionList.get(position).getZcid()));

		tv_hospital = (TextView) itemView.findViewById(R.id.tv_hospital);
		tv_hospital.setText(activity.collectionList.get(position).getUnit_name());

		Button deleteButton = (Button) itemView.findViewById(R.id.recent_del_btn);
		// A new listener is attached on each bind, because a recycled button would otherwise still
		// carry the position of the row it showed before.
		deleteButton.setOnClickListener(new CollectionDeleteClickListener(this,
				position));

		return itemView;
	}
}
