/*
 * Stand-in for the Baidu map SDK, which no package registry serves: the engine manager that
 * QDApplicationContext keeps. A search can only be initialised with a manager that exists and
 * has not been destroyed, as with the real engine.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final Context context;
	private boolean destroyed;

	public BMapManager(Context context) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
	}

	public void destroy() {
		destroyed = true;
	}

	/** Used by MKSearch.init: a destroyed manager no longer serves searches. */
	public boolean isAlive() {
		return !destroyed && context != null;
	}
}
