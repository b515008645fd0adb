/*
 * Serializable holder for the data on a doctor's detail page. It covers the doctor, department and
 * hospital ids, fee, expertise, photo and next visit time, plus counts of appointments, thanks and
 * areas of expertise. All values are strings with plain accessors and no checks.
 */
package cn.jalrenix.woaijiankang.data;

import java.io.Serializable;

/**
 * 医生详情类
 *
 */
public class DocDetal implements Serializable {

	/**
	 * Changing this value, or a field's type, makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -7524539508723050769L;
	/**
	 * amt	费用
		collect	是否收藏
		dep_id	科室ID
		detail	医生介绍
		doctor_id	医生ID
		doctor_name	医生姓名
		exper_num	擅长疾病数量
		expert	擅长
		image	头像图片
		next_time	下次就诊时间
		thks_num	感谢我 个数
		unit_id	医院ID
		yuyue_num	预约量
		zcid	医生职称ID
	 */
	
	private String amt;
	/**
	 * A string flag rather than a boolean, so whoever reads it decides what its values mean.
	 */
	private String collect;
	private String dep_id;
	private String detail;
	private String doctor_id;
	private String doctor_name;
	/**
	 * exper_num, thks_num and yuyue_num are strings, so arithmetic on them requires parsing, and
	 * null means the field was never set.
	 */
	private String exper_num;
	private String expert;
	/**
	 * Held as plain text; this class does not load or check the image.
	 */
	private String image;
	private String next_time;
	private String thks_num;
	private String unit_id;
	private String yuyue_num;
	private String zcid;
	public String getAmt() {
		return amt;
	}
	public String getCollect() {
		return collect;
	}
	public String getDep_id() {
		return dep_id;
	}
	public String getDetail() {
		return detail;
	}
	public String getDoctor_id() {
		return doctor_id;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public String getExper_num() {
		return exper_num;
	}
	public String getExpert() {
		return expert;
	}
	public String getImage() {
		return image;
	}
	public String getNext_time() {
		return next_time;
	}
	public String getThks_num() {
		return thks_num;
	}
	public String getUnit_id() {
		return unit_id;
	}
	public String getYuyue_num() {
		return yuyue_num;
	}
	public String getZcid() {
		return zcid;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public void setCollect(String collect) {
		this.collect = collect;
	}
	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setExper_num(String exper_num) {
		this.exper_num = exper_num;
	}
	public void setExpert(String expert) {
		this.expert = expert;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setNext_time(String next_time) {
		this.next_time = next_time;
	}
	public void setThks_num(String thks_num) {
		this.thks_num = thks_num;
	}
	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}
	public void setYuyue_num(String yuyue_num) {
		this.yuyue_num = yuyue_num;
	}
	public void setZcid(String zcid) {
		this.zcid = zcid;
	}
	
	
}
