/*
 * Draws one dot per page, centred across the view, the dot at currentPage white and the rest grey.
 * Each setter stores its value and calls invalidate, so onDraw runs again with it.
 */
package cn.jalrenix.woaijiankang.until;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, the current page's dot highlighted.
 */
public class PageIndicatorView extends View {

	private int pageCount;
	private int currentPage;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setCurrentPage(int page) {
		currentPage = page;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 4f;
		float step = radius * 4;
		// Dots sit four radii apart and the row is centred: with width 100, height 8 and 3 pages,
		// radius is 2, step 8, x = (100 - 16) / 2 = 42, giving centres 42, 50, 58. A currentPage
		// outside 0..pageCount-1 lights no dot.
		float x = (getWidth() - step * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}
