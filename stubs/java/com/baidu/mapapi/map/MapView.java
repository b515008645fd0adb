/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the map view. It draws no
 * map tiles. It holds its overlays and the controller's centre and zoom, shows popups as child
 * views at their points, and, once enableClick(true) is set, hands a tap to the overlays from the
 * top one down.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	// Popup child views and the overlay that placed each one.
	private final Map<View, PopupOverlay> popups = new LinkedHashMap<View, PopupOverlay>();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void destroy() {
		overlays.clear();
		popups.clear();
		removeAllViews();
	}

	/** No rendering thread runs in the stand-in, so there is nothing to pause. */
	public void onPause() {
	}

	/** No rendering thread runs in the stand-in, so there is nothing to resume. */
	public void onResume() {
	}

	void showPopupView(PopupOverlay overlay, View view) {
		if (view.getParent() instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) view.getParent()).removeView(view);
		}
		// One popup per overlay: the overlay's previous view goes.
		for (Map.Entry<View, PopupOverlay> entry : new ArrayList<Map.Entry<View, PopupOverlay>>(popups.entrySet())) {
			if (entry.getValue() == overlay) {
				popups.remove(entry.getKey());
				removeView(entry.getKey());
			}
		}
		popups.put(view, overlay);
		addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		refresh();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A popup sits centred above its point, raised by its offset.
		for (Map.Entry<View, PopupOverlay> entry : popups.entrySet()) {
			View child = entry.getKey();
			float[] xy = toScreen(entry.getValue().point);
			if (xy == null) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			int x = (int) xy[0] - w / 2;
			int y = (int) xy[1] - h - entry.getValue().yOffset;
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!controller.clickEnabled) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = fromScreen(event.getX(), event.getY());
			if (point != null) {
				List<Overlay> current = new ArrayList<Overlay>(overlays);
				for (int i = current.size() - 1; i >= 0; i--) {
					if (current.get(i).onMapTap(this, point)) {
						break;
					}
				}
			}
		}
		return true;
	}

	// Pixels per degree at the current zoom: a 256-pixel world at zoom 0, doubling per level.
	private double pixelsPerDegree() {
		return 256.0 * Math.pow(2.0, controller.zoom) / 360.0;
	}

	/** Screen position of a point, or null while the map has no centre. */
	float[] toScreen(GeoPoint point) {
		GeoPoint center = controller.center;
		if (center == null || point == null) {
			return null;
		}
		double scale = pixelsPerDegree() / 1e6;
		float x = (float) (getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) * scale);
		float y = (float) (getHeight() / 2.0 - (point.getLatitudeE6() - center.getLatitudeE6()) * scale);
		return new float[] { x, y };
	}

	private GeoPoint fromScreen(float x, float y) {
		GeoPoint center = controller.center;
		if (center == null) {
			return null;
		}
		double scale = 1e6 / pixelsPerDegree();
		int lat = (int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2.0) * scale);
		int lon = (int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2.0) * scale);
		return new GeoPoint(lat, lon);
	}

	/** Whether two points lie within slop pixels of each other on screen. */
	boolean near(GeoPoint a, GeoPoint b, int slop) {
		float[] pa = toScreen(a);
		float[] pb = toScreen(b);
		if (pa == null || pb == null) {
			return false;
		}
		return Math.abs(pa[0] - pb[0]) <= slop && Math.abs(pa[1] - pb[1]) <= slop;
	}
}
