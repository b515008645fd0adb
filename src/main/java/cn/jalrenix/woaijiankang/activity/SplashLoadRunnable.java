package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import cn.jalrenix.woaijiankang.until.DatabaseOpener;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

/**
 * Startup work off the main thread: the folder that holds the bundled databases is set and the
 * user's last known location is kept (latitude, longitude) for the map screens; then the splash
 * hears that loading is done (what 1).
 */
final class SplashLoadRunnable implements Runnable {

	final SplashActivity activity;

	SplashLoadRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		DatabaseOpener.DATA_DIR = activity.getFilesDir().getAbsolutePath();
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		try {
			Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				PreferenceStore prefs = new PreferenceStore(activity);
				prefs.putString("latitude", String.valueOf(location.getLatitude()));
				prefs.putString("longitude", String.valueOf(location.getLongitude()));
			}
		} catch (SecurityException e) {
			// Without the location permission the map screens keep the location stored before.
		}
		activity.handler.sendEmptyMessage(1);
	}
}
