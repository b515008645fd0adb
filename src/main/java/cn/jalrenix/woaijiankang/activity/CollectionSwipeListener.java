/*
 * Reacts to the favourites swipe list: a refresh reloads the list view, and a tap opens the doctor
 * detail screen with the unit, doctor and department ids and the doctor name of the tapped
 * favourite.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;

import cn.jalrenix.woaijiankang.data.CollectionItem;
import cn.jalrenix.woaijiankang.swipelistview.SwipeItemListener;

final class CollectionSwipeListener extends SwipeItemListener {
	final CollectionActivity activity;

	CollectionSwipeListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.listView.refresh();
	}

	@Override
	public void onItemClick(int position) {
		// The position indexes collectionList directly, so it must lie within the list's range.
		CollectionItem item = activity.collectionList.get(position);
		Intent intent = new Intent(activity.activity, DocDetalActivity.class);
		intent.putExtra("unit_id", item.getUnit_id());
		intent.putExtra("doc_id", item.getDoctor_id());
		intent.putExtra("dep_id", item.getDep_id());
		intent.putExtra("doc_name", item.getDoctor_name());
		activity.startActivity(intent);
	}

}
