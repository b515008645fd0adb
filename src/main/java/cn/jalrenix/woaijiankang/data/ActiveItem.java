/*
 * Holds one entry of ActiveListActivity's 与我相关 list as three strings: lid, text and time. The
 * accessors do no checks, so a null value is kept.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 与我相关类
 *
 */
public class ActiveItem {
	
	private String lid;
	private String text;
	private String time;
	public String getLid() {
		return lid;
	}
	public String getText() {
		return text;
	}
	public String getTime() {
		return time;
	}
	public void setLid(String lid) {
		this.lid = lid;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
