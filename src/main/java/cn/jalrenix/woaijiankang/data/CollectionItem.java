/*
 * Holds one doctor from CollectionActivity's marked list: the doctor, the department and the unit,
 * each as an id string and a name string, plus zcid. Every field is a plain string with a getter
 * and setter. No setter checks or converts its value, so a null or empty value passes through.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 收藏医生类
 *
 */
public class CollectionItem {
	
	/**
	 * Each id and its name are stored separately, and nothing keeps the two in step.
	 */
	private String dep_id;
	private String dep_name;
	private String doctor_id;
	private String doctor_name;
	private String unit_id;
	private String unit_name;
	private String zcid;
	public String getDep_id() {
		return dep_id;
	}
	public String getDep_name() {
		return dep_name;
	}
	public String getDoctor_id() {
		return doctor_id;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public String getUnit_id() {
		return unit_id;
	}
	public String getUnit_name() {
		return unit_name;
	}
	public String getZcid() {
		return zcid;
	}
	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}
	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}
	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}
	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
	public void setZcid(String zcid) {
		this.zcid = zcid;
	}
}
