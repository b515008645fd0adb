/*
 * Holds a doctor list entry: the ids for doctor, department and hospital, the name, expertise,
 * photo and title id, and a booking state with its tip text. All are strings behind plain getters
 * and setters. Unlike DocDetal, this class is not Serializable, so it cannot be passed where Java
 * serialization is required.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 线上名医类
 *
 */
public class DoctorItem {
	
	private String dep_id;
	private String doctor_id;
	private String doctor_name;
	private String expert;
	private String image;
	private String unit_id;
	/**
	 * y_state and y_tips go together as a state value and its message, but nothing here links
	 * them, so either can be set alone.
	 */
	private String y_state;
	private String y_tips;
	private String zcid;
	public String getDep_id() {
		return dep_id;
	}
	public String getDoctor_id() {
		return doctor_id;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public String getExpert() {
		return expert;
	}
	public String getImage() {
		return image;
	}
	public String getUnit_id() {
		return unit_id;
	}
	public String getY_state() {
		return y_state;
	}
	public String getY_tips() {
		return y_tips;
	}
	public String getZcid() {
		return zcid;
	}
	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}
	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setExpert(String expert) {
		this.expert = expert;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}
	public void setY_state(String y_state) {
		this.y_state = y_state;
	}
	public void setY_tips(String y_tips) {
		this.y_tips = y_tips;
	}
	public void setZcid(String zcid) {
		this.zcid = zcid;
	}
}
