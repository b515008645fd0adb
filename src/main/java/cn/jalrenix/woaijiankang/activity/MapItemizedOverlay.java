/*
 * Marker overlay for MapActivity. Tapping an item puts the activity's name in the popup text and
 * shows the popup view at targetPoint with a vertical offset of 70. Taps on the map itself return
 * false.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class MapItemizedOverlay extends ItemizedOverlay<OverlayItem>
{

	/**
	 * The item index is ignored, so every item shows the same name and point.
	 */
	protected final boolean onTap(int i)
	{
		activity.popText.setText(activity.name);
		activity.popupOverlay.showPopup(activity.popView, activity.targetPoint, 70);
		return true;
	}

	public final boolean onTap(GeoPoint geopoint, MapView mapview)
	{
		super.onTap(geopoint, mapview);
		return false;
	}

	final MapActivity activity;

	public MapItemizedOverlay(MapActivity activity, Drawable drawable, MapView mapview)
	{
		super(drawable, mapview);
		this.activity = activity;
	}
}
