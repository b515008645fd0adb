/*
 * Holds one day of a weekly schedule: the date, a schedule status, a bookable flag and a tip
 * message. All are strings with plain accessors and no checks on their values.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 周排班信息
 *
 */
public class SchItem {
	
	private String date; //日期
	private String sch; //排班状态
	private String y_state ;//是否可预约
	private String y_tips; //提示语
	public String getDate() {
		return date;
	}
	public String getSch() {
		return sch;
	}
	public String getY_state() {
		return y_state;
	}
	public String getY_tips() {
		return y_tips;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setSch(String sch) {
		this.sch = sch;
	}
	public void setY_state(String y_state) {
		this.y_state = y_state;
	}
	public void setY_tips(String y_tips) {
		this.y_tips = y_tips;
	}
	
	
}
