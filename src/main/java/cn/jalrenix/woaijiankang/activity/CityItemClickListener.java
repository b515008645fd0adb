/*
 * Handles a tap in the city list. It looks the city up in cityList by position, writes its name
 * and id under "city" and "city_id", and closes the screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.jalrenix.woaijiankang.data.CityItem;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

/**
 * The chosen city is stored (city, city_id) for the home screen and later requests.
 */
final class CityItemClickListener implements AdapterView.OnItemClickListener {

	final CityActivity activity;

	CityItemClickListener(CityActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityItem item = activity.cityList.get(position);
		PreferenceStore prefs = new PreferenceStore(activity);
		prefs.putString("city", item.getCity_name());
		prefs.putString("city_id", item.getCity_id());
		// No result is set; later readers get the choice from the preferences.
		activity.finish();
	}
}
