/*
 * Stand-in for the Baidu map SDK, which no package registry serves: told when a popup shown by
 * PopupOverlay is tapped.
 */
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
