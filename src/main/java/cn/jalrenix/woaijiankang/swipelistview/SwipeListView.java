package cn.jalrenix.woaijiankang.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 可左滑露出后层按钮的列表
 * <p>
 * A row slides when it holds a view with the id {@code front} laid over a view with the id
 * {@code back}: for example a FrameLayout whose back view holds the row's delete button at its
 * right edge, and whose front view, with an opaque background, holds the texts. A swipe or fling
 * to the left slides the front view aside until the back view's children show. A swipe to the
 * right, a tap on the list, a scroll, a change of the data, closeOpenedItems() and refresh() slide
 * it back. At most one row is open at a time. The ids are looked up by name, so this class needs
 * no resources; rows without a front view do not slide, but taps on them are still reported.
 * <p>
 * The listener set by setSwipeListener hears onStartOpen/onStartClose, onMove, onOpened/onClosed,
 * onClickFrontView (a tap on a row while none is open, before the OnItemClickListener),
 * onListChanged, onFirstListItem and onLastListItem.
 */
public class SwipeListView extends ListView {

	/**
	 * The action reported to onStartOpen: the front view slides to show the back view.
	 */
	private static final int ACTION_REVEAL = 0;
	private static final int ANIMATION_MS = 150;

	private SwipeListViewListener swipeListener;
	/**
	 * The caller's scroll listener. The list keeps its own, which passes every call on.
	 */
	private OnScrollListener scrollListener;
	private ListAdapter observedAdapter;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged();
		}

		@Override
		public void onInvalidated() {
			dataChanged();
		}
	};

	private int frontId;
	private int backId;
	private int touchSlop;
	private int minFlingVelocity;

	private int openedPosition = INVALID_POSITION;
	private boolean listScrolling;
	private boolean atFirst;
	private boolean atLast;

	private int downPosition = INVALID_POSITION;
	private View downFront;
	private float downX;
	private float downY;
	private float downTranslation;
	private float openDistance;
	private boolean swiping;
	private VelocityTracker velocityTracker;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		frontId = getResources().getIdentifier("front", "id", context.getPackageName());
		backId = getResources().getIdentifier("back", "id", context.getPackageName());
		ViewConfiguration config = ViewConfiguration.get(context);
		touchSlop = config.getScaledTouchSlop();
		minFlingVelocity = config.getScaledMinimumFlingVelocity();

		// A row view that leaves the screen is put back closed before it is reused for another
		// position.
		setRecyclerListener(new RecyclerListener() {
			@Override
			public void onMovedToScrapHeap(View view) {
				View front = findFront(view);
				if (front != null) {
					front.animate().cancel();
					front.setTranslationX(0);
				}
			}
		});

		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				listScrolling = scrollState != SCROLL_STATE_IDLE;
				if (scrollState == SCROLL_STATE_TOUCH_SCROLL && openedPosition != INVALID_POSITION) {
					closeOpenedItems();
				}
				if (scrollListener != null) {
					scrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				if (swipeListener != null && totalItemCount > 0) {
					boolean first = firstVisibleItem == 0;
					if (first && !atFirst) {
						swipeListener.onFirstListItem();
					}
					atFirst = first;
					boolean last = firstVisibleItem + visibleItemCount >= totalItemCount;
					if (last && !atLast) {
						swipeListener.onLastListItem();
					}
					atLast = last;
				}
				if (scrollListener != null) {
					scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	public void setSwipeListener(SwipeListViewListener listener) {
		swipeListener = listener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (observedAdapter != null) {
			observedAdapter.unregisterDataSetObserver(dataObserver);
		}
		openedPosition = INVALID_POSITION;
		super.setAdapter(adapter);
		observedAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
	}

	/**
	 * Slides every row shown back to closed and reports onClosed for the row that was open.
	 */
	public void closeOpenedItems() {
		for (int i = 0; i < getChildCount(); i++) {
			View front = findFront(getChildAt(i));
			if (front != null) {
				slide(front, 0);
			}
		}
		int position = openedPosition;
		openedPosition = INVALID_POSITION;
		if (position != INVALID_POSITION && swipeListener != null) {
			swipeListener.onClosed(position, false);
		}
	}

	/**
	 * Closes the open row and binds the rows again from the adapter (notifyDataSetChanged).
	 */
	public void refresh() {
		closeOpenedItems();
		ListAdapter adapter = getAdapter();
		if (adapter instanceof WrapperListAdapter) {
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
	}

	/**
	 * A tap while a row is open only closes it. Otherwise the listener hears onClickFrontView
	 * before the OnItemClickListener runs.
	 */
	@Override
	public boolean performItemClick(View view, int position, long id) {
		if (openedPosition != INVALID_POSITION) {
			closeOpenedItems();
			return true;
		}
		if (swipeListener != null) {
			swipeListener.onClickFrontView(position);
		}
		return super.performItemClick(view, position, id);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touchDown(ev);
		}
		if (velocityTracker != null) {
			velocityTracker.addMovement(ev);
		}
		if (!swiping) {
			if (action == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
				// The row's children and the list's own scrolling and clicking lose this gesture.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				drag(ev);
				return true;
			}
			return super.dispatchTouchEvent(ev);
		}
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			drag(ev);
			break;
		case MotionEvent.ACTION_UP:
			finishSwipe(false);
			break;
		case MotionEvent.ACTION_CANCEL:
			finishSwipe(true);
			break;
		default:
			break;
		}
		return true;
	}

	private void touchDown(MotionEvent ev) {
		swiping = false;
		downX = ev.getX();
		downY = ev.getY();
		downPosition = pointToPosition((int) downX, (int) downY);
		View row = rowAt(downPosition);
		downFront = row == null ? null : findFront(row);
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} else {
			velocityTracker.clear();
		}
	}

	/**
	 * A swipe starts once the finger has moved sideways past the touch slop, more sideways than
	 * up or down, on a row with a front view, while the list is not scrolling. Only an open row
	 * can be swiped to the right.
	 */
	private boolean startSwipe(MotionEvent ev) {
		if (downFront == null || listScrolling) {
			return false;
		}
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		boolean wasOpen = downPosition == openedPosition;
		if (!wasOpen && dx > 0) {
			return false;
		}
		if (!wasOpen && openedPosition != INVALID_POSITION) {
			closeOpenedItems();
		}
		swiping = true;
		openDistance = openDistance(rowAt(downPosition));
		downFront.animate().cancel();
		downTranslation = downFront.getTranslationX();
		if (swipeListener != null) {
			if (wasOpen) {
				swipeListener.onStartClose(downPosition, dx > 0);
			} else {
				swipeListener.onStartOpen(downPosition, ACTION_REVEAL, dx > 0);
			}
		}
		return true;
	}

	private void drag(MotionEvent ev) {
		float x = downTranslation + ev.getX() - downX;
		x = Math.max(-openDistance, Math.min(0, x));
		downFront.setTranslationX(x);
		if (swipeListener != null) {
			swipeListener.onMove(downPosition, x);
		}
	}

	/**
	 * A fling decides by its direction; otherwise the row opens when it was dragged past half way.
	 * A cancelled gesture puts the row back as it was.
	 */
	private void finishSwipe(boolean cancelled) {
		swiping = false;
		boolean open;
		if (cancelled) {
			open = downPosition == openedPosition;
		} else {
			velocityTracker.computeCurrentVelocity(1000);
			float velocityX = velocityTracker.getXVelocity();
			if (Math.abs(velocityX) > minFlingVelocity) {
				open = velocityX < 0;
			} else {
				open = downFront.getTranslationX() < -openDistance / 2;
			}
		}
		slide(downFront, open ? -openDistance : 0);
		if (open) {
			openedPosition = downPosition;
			if (swipeListener != null) {
				swipeListener.onOpened(downPosition, false);
			}
		} else {
			if (openedPosition == downPosition) {
				openedPosition = INVALID_POSITION;
			}
			if (swipeListener != null) {
				swipeListener.onClosed(downPosition, false);
			}
		}
	}

	private void dataChanged() {
		// The row views are put back closed as the list lays them out again.
		openedPosition = INVALID_POSITION;
		if (swipeListener != null) {
			swipeListener.onListChanged();
		}
	}

	private View rowAt(int position) {
		if (position == INVALID_POSITION) {
			return null;
		}
		return getChildAt(position - getFirstVisiblePosition());
	}

	private View findFront(View row) {
		return frontId == 0 ? null : row.findViewById(frontId);
	}

	/**
	 * How far the front view slides: far enough to show every child of the back view, measured
	 * from the back view's right edge. A back view without children is shown whole; with no back
	 * view, or before layout, a third of the row.
	 */
	private float openDistance(View row) {
		View back = backId == 0 ? null : row.findViewById(backId);
		float distance = 0;
		if (back instanceof ViewGroup && ((ViewGroup) back).getChildCount() > 0) {
			ViewGroup group = (ViewGroup) back;
			int left = group.getWidth();
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				if (child.getVisibility() != View.GONE) {
					left = Math.min(left, child.getLeft());
				}
			}
			distance = group.getWidth() - left;
		} else if (back != null) {
			distance = back.getWidth();
		}
		if (distance <= 0) {
			distance = row.getWidth() / 3f;
		}
		return distance;
	}

	private void slide(View front, float x) {
		front.animate().cancel();
		front.animate().translationX(x).setDuration(ANIMATION_MS);
	}
}
