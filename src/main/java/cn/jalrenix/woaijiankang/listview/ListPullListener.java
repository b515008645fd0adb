package cn.jalrenix.woaijiankang.listview;

/**
 * 列表下拉刷新、上拉加载的监听
 * <p>
 * NyListView calls onRefresh when a refresh starts (startRefresh, or a pull down at the top of
 * the list) and onLoadMore when the "加载更多" footer is clicked or the list is scrolled to its
 * end while loading more is enabled.
 */
public interface ListPullListener {

	void onRefresh();

	void onLoadMore();
}
