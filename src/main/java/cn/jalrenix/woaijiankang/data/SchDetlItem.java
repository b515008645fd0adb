/*
 * Serializable holder for one time slot within a schedule: its id, the parent schedule id, start
 * and end times and the bookable count. SchApi.parseSchDetails builds a list of these from each
 * reply.
 */
package cn.jalrenix.woaijiankang.data;

import java.io.Serializable;

/**
 * 排班详细信息
 *
 */
public class SchDetlItem implements Serializable {
	
	/**
	 * Changing this value, or a field's type, makes previously serialized slots unreadable.
	 */
	private static final long serialVersionUID = -671363342277698580L;
	/**
	begin_time	开始时间
	detl_id	排班详细ID
	end_time	结束时间
	num	可挂号数
	sch_id	排班ID
	*/
	private String begin_time ; //开始时间
	private String detl_id ; //排班详细ID
	private String end_time ;//结束时间
	private String num ; //可挂号数
	private String sch_id; //排班ID
	public String getBegin_time() {
		return begin_time;
	}
	public String getDetl_id() {
		return detl_id;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getNum() {
		return num;
	}
	public String getSch_id() {
		return sch_id;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public void setDetl_id(String detl_id) {
		this.detl_id = detl_id;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setSch_id(String sch_id) {
		this.sch_id = sch_id;
	}
	
}
