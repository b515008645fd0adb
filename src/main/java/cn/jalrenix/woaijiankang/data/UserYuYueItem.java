package cn.jalrenix.woaijiankang.data;

import java.io.Serializable;

/**
 * 用户预约类
 * <p>
 * Serializable: it travels as the "item" extra to OrderdetailActivity.
 *
 */
public class UserYuYueItem implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String begin_time;
	/**
	 * "0" hides the cancel button in OrderdetailActivity.
	 */
	private String cancel;
	private String dep_name;
	private String doctor_name;
	private String end_time;
	private String guahao_amt;
	private String order_no;
	private String pay_method;
	private String state;
	private String to_date;
	private String truename;
	private String unit_name;
	private String zcid;
	public String getBegin_time() {
		return begin_time;
	}
	public String getCancel() {
		return cancel;
	}
	public String getDep_name() {
		return dep_name;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getGuahao_amt() {
		return guahao_amt;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getPay_method() {
		return pay_method;
	}
	public String getState() {
		return state;
	}
	public String getTo_date() {
		return to_date;
	}
	public String getTruename() {
		return truename;
	}
	public String getUnit_name() {
		return unit_name;
	}
	public String getZcid() {
		return zcid;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public void setCancel(String cancel) {
		this.cancel = cancel;
	}
	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setGuahao_amt(String guahao_amt) {
		this.guahao_amt = guahao_amt;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setPay_method(String pay_method) {
		this.pay_method = pay_method;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setTo_date(String to_date) {
		this.to_date = to_date;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
	public void setZcid(String zcid) {
		this.zcid = zcid;
	}
}
