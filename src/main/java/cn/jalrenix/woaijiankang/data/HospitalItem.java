/*
 * Describes a hospital by its contact details, address, bus route, map, image, level and name. It
 * also holds department id and name fields and remaining and total counts, all as strings with
 * plain accessors.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 门诊医院类
 *
 */
public class HospitalItem {
	
	private String address;
	private String bus_route;
	private String dep_id;
	private String dep_name;
	private String detail;
	private String image;
	/**
	 * left_num and total_num are strings, so showing something like 3 of 20 means parsing both,
	 * and either is null if it was never set.
	 */
	private String left_num;
	/**
	 * Stored as plain text; nothing here parses it into coordinates or checks its form.
	 */
	private String map;
	private String phone;
	private String total_num;
	private String unit_id;
	private String unit_level;  //医院等级
	private String unit_name;
	public String getAddress() {
		return address;
	}
	public String getBus_route() {
		return bus_route;
	}
	public String getDep_id() {
		return dep_id;
	}
	public String getDep_name() {
		return dep_name;
	}
	public String getDetail() {
		return detail;
	}
	public String getImage() {
		return image;
	}
	public String getLeft_num() {
		return left_num;
	}
	public String getMap() {
		return map;
	}
	public String getPhone() {
		return phone;
	}
	public String getTotal_num() {
		return total_num;
	}
	public String getUnit_id() {
		return unit_id;
	}
	public String getUnit_level() {
		return unit_level;
	}
	public String getUnit_name() {
		return unit_name;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBus_route(String bus_route) {
		this.bus_route = bus_route;
	}
	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}
	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setLeft_num(String left_num) {
		this.left_num = left_num;
	}
	public void setMap(String map) {
		this.map = map;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setTotal_num(String total_num) {
		this.total_num = total_num;
	}
	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}
	public void setUnit_level(String unit_level) {
		this.unit_level = unit_level;
	}
	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
	
}
