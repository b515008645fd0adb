/*
 * Static entry point that lazily creates one shared StatConfig, Stat and AppEvent and forwards
 * calls to them. The Context given on the first call that needs Stat decides which files directory
 * the queue is saved in. Because Stat keeps the same config object, setter calls made after it
 * exists still apply, though realtime only affects items added later.
 */
package com.lorrazo.xpstat;

import android.content.Context;

public class XPStat {
	private static StatConfig config = null;
	private static Stat stat = null;
	private static AppEvent appEvent = null;

	private static AppEvent getAppEvent(Context context) {
		if (appEvent == null) {
			// Building AppEvent also builds Stat if needed, so any lifecycle call loads the saved
			// queue.
			appEvent = new AppEvent(context, getStat(context));
		}
		return appEvent;
	}

	private static StatConfig getConfig() {
		if (config == null) {
			config = new StatConfig();
		}
		return config;
	}

	/**
	 * Protected so code in this package can record into the same shared Stat.
	 */
	protected static Stat getStat(Context context) {
		if (stat == null) {
			stat = new Stat(context, getConfig());
		}
		return stat;
	}

	public static void onAppBegin(Context context) {
		getAppEvent(context).onAppBegin(context);
	}

	public static void onAppEnd(Context context) {
		getAppEvent(context).onAppEnd(context);
	}

	public static void onPause(Context context) {
		getAppEvent(context).onPause(context);
	}

	public static void onResume(Context context) {
		getAppEvent(context).onResume(context);
	}

	public static void setAppDesc(String appDesc) {
		getConfig().setAppDesc(appDesc);
	}

	public static void setRealtime(boolean realtime) {
		getConfig().setRealtime(realtime);
	}

	public static void setSignKey(String signKey) {
		getConfig().setSignKey(signKey);
	}

	public static void setSignPass(String signPass) {
		getConfig().setSignPass(signPass);
	}

	public static void setUrl(String url) {
		getConfig().setUrl(url);
	}

	public static void statError(Context context, int level, String message) {
		getStat(context).onError(level, message);
	}

	public static void statEvent(Context context, String event) {
		// Each statEvent overload passes null for missing labels and 0 for a missing duration.
		getStat(context).onEvent(event, null, null, 0);
	}

	public static void statEvent(Context context, String event, int duration) {
		getStat(context).onEvent(event, null, null, duration);
	}

	public static void statEvent(Context context, String event, String label1) {
		getStat(context).onEvent(event, label1, null, 0);
	}

	/**
	 * Post Event Data.
	 * 
	 * @param event
	 *            Event Name.
	 * @param label1
	 *            Event tag 1.
	 * @param duration
	 *            Event Duration (in seconds).
	 */
	public static void statEvent(Context context, String event, String label1,
			int duration) {
		getStat(context).onEvent(event, label1, null, duration);
	}
	
	public static void statEvent(Context context, String event, String label1, 
			String label2, int duration){
		getStat(context).onEvent(event, label1, label2, duration);
	}

	public static void statStart(Context context){
		// Posts whatever is queued now, whether realtime is on or not.
		getStat(context).startPost();
	}

}
