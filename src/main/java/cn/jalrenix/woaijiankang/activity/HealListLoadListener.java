package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.listview.ListPullListener;

/**
 * Pulling the list down loads the next older batch from the local store. Load-more is off.
 */
final class HealListLoadListener implements ListPullListener {
	final HealListActivity activity;

	HealListLoadListener(HealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadItems();
	}

	@Override
	public void onLoadMore() {
	}
}
