package cn.jalrenix.woaijiankang.swipelistview;

/**
 * 滑动列表的事件监听
 * <p>
 * SwipeListView reports onStartOpen, onStartClose, onMove, onOpened, onClosed,
 * onClickFrontView, onListChanged, onFirstListItem and onLastListItem. It has no dismiss or
 * choice mode and no click on the back view of its own, so onDismiss, onClickBackView and the
 * onChoice* methods are never called by it.
 */
public interface SwipeListViewListener {

	void onMove(int position, float x);

	void onListChanged();

	void onLastListItem();

	void onFirstListItem();

	void onDismiss(int[] reverseSortedPositions);

	void onClickFrontView(int position);

	void onClickBackView(int position);

	void onChoiceStarted();

	void onChoiceEnded();

	void onChoiceChanged(int position, boolean selected);

	void onStartOpen(int position, int action, boolean right);

	void onStartClose(int position, boolean right);

	void onOpened(int position, boolean toRight);

	void onClosed(int position, boolean fromRight);
}
