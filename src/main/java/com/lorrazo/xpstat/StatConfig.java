/*
 * Holds the settings Stat reads: the app description used as each App item's event, the signing
 * key and password, the post URL (defaulting to AppConfig.statUrl), and whether each new item
 * wakes the poster at once, which is off by default.
 */
package com.lorrazo.xpstat;

import cn.jalrenix.woaijiankang.until.AppConfig;

public class StatConfig {

	private String appDesc;
	private String signKey;
	private String signPass;
	private String url = AppConfig.statUrl;
	private boolean realtime;

	public String getAppDesc() {
		return appDesc;
	}

	public String getSignKey() {
		return signKey;
	}

	public String getSignPass() {
		return signPass;
	}

	public String getUrl() {
		return url;
	}

	public boolean isRealtime() {
		return realtime;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}

	public void setRealtime(boolean realtime) {
		this.realtime = realtime;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public void setSignPass(String signPass) {
		this.signPass = signPass;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
