package cn.jalrenix.woaijiankang.swipelistview;

/**
 * 滑动列表监听的简化版
 * <p>
 * A SwipeListViewListener that ignores every event except two: a click on a row's front view
 * calls onItemClick(position), and a dismiss calls onRefresh(). Subclasses override just those
 * two and are registered with SwipeListView.setSwipeListener like any other listener.
 */
public class SwipeItemListener implements SwipeListViewListener {

	public SwipeItemListener() {
	}

	/**
	 * Called after rows were dismissed from the list. Does nothing here.
	 */
	public void onRefresh() {
	}

	/**
	 * Called when a row is clicked; position is the adapter position. Does nothing here.
	 */
	public void onItemClick(int position) {
	}

	@Override
	public void onClickFrontView(int position) {
		onItemClick(position);
	}

	@Override
	public void onDismiss(int[] reverseSortedPositions) {
		onRefresh();
	}

	@Override
	public void onMove(int position, float x) {
	}

	@Override
	public void onListChanged() {
	}

	@Override
	public void onLastListItem() {
	}

	@Override
	public void onFirstListItem() {
	}

	@Override
	public void onClickBackView(int position) {
	}

	@Override
	public void onChoiceStarted() {
	}

	@Override
	public void onChoiceEnded() {
	}

	@Override
	public void onChoiceChanged(int position, boolean selected) {
	}

	@Override
	public void onStartOpen(int position, int action, boolean right) {
	}

	@Override
	public void onStartClose(int position, boolean right) {
	}

	@Override
	public void onOpened(int position, boolean toRight) {
	}

	@Override
	public void onClosed(int position, boolean fromRight) {
	}
}
