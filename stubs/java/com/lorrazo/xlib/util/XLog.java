/*
 * Stand-in for com.lorrazo.xlib, a library no package registry serves: the library's log,
 * written to android.util.Log under the tag "XLib".
 */
package com.lorrazo.xlib.util;

import android.util.Log;

public final class XLog {
	private static final String TAG = "XLib";
	private static final XLog LOG = new XLog();

	private XLog() {
	}

	public static XLog getLog() {
		return LOG;
	}

	public void debug(String message) {
		Log.d(TAG, message);
	}

	public void info(String message) {
		Log.i(TAG, message);
	}

	public void error(String message, Exception e) {
		Log.e(TAG, message, e);
	}
}
