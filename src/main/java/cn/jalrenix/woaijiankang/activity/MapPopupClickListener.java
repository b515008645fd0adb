/*
 * Popup click listener for MapActivity whose handler is empty, so taps on the popup do nothing.
 */
package cn.jalrenix.woaijiankang.activity;

import com.baidu.mapapi.map.PopupClickListener;

final class MapPopupClickListener implements PopupClickListener 
{

	public final void onClickedPopup(int i)
	{
	}

	final MapActivity activity;

	MapPopupClickListener(MapActivity activity)
	{
		this.activity = activity;
	}
}
