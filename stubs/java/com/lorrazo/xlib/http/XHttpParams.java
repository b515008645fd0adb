/*
 * Stand-in for com.lorrazo.xlib, a library no package registry serves: the shared settings of
 * XConnection (the application context and the signing key and pass).
 */
package com.lorrazo.xlib.http;

import android.content.Context;

public final class XHttpParams {
	private static final XHttpParams INSTANCE = new XHttpParams();

	private Context context;
	private String signKey;
	private String signPass;

	private XHttpParams() {
	}

	public static XHttpParams getInstance() {
		return INSTANCE;
	}

	public synchronized void init(Context context) {
		this.context = context.getApplicationContext();
	}

	public synchronized void setSign(String signKey, String signPass) {
		this.signKey = signKey;
		this.signPass = signPass;
	}

	synchronized String getSignKey() {
		return signKey;
	}

	synchronized String getSignPass() {
		return signPass;
	}
}
