/*
 * Serializable holder for one illness record, made of text fields such as name, introduction,
 * cause, symptom, diagnosis, nursing and treatment, plus category and body-position references.
 * Every field is a string with a plain getter and setter, so the class only carries data between
 * the code that fills it and the code that shows or serializes it.
 */
package cn.jalrenix.woaijiankang.data;

import java.io.Serializable;

/**
 * 疑难杂症类
 *
 */
public class DiseaseItem implements Serializable {

	/**
	 * Fixed so that instances serialized by one build can be read by another. Changing this value,
	 * or changing a field's type in an incompatible way, makes previously serialized data fail
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 2522560421977736766L;
	private String ages;
	private String cat_name;
	/**
	 * This is a single string. If it carries several category numbers, splitting them is left to
	 * the code that reads it.
	 */
	private String cat_no_list;
	private String cause;
	private String chinese_treat;
	private String crowd;
	private String diagnosis;
	/**
	 * idx_position, position and position_name are separate strings, and nothing here keeps them
	 * consistent with each other.
	 */
	private String idx_position;
	private String ill_id;
	private String ill_intro;
	private String ill_name;
	private String modern_trad;
	private String nurse;
	private String position;
	private String position_name;
	private String season;
	private String sex;
	private String symptom;
	/**
	 * A getter returns null for any field that was never set. For example, a record with only
	 * ill_name set returns null from getSymptom.
	 */
	public String getAges() {
		return ages;
	}
	public String getCat_name() {
		return cat_name;
	}
	public String getCat_no_list() {
		return cat_no_list;
	}
	public String getCause() {
		return cause;
	}
	public String getChinese_treat() {
		return chinese_treat;
	}
	public String getCrowd() {
		return crowd;
	}
	public String getDiagnosis() {
		return diagnosis;
	}
	public String getIdx_position() {
		return idx_position;
	}
	public String getIll_id() {
		return ill_id;
	}
	public String getIll_intro() {
		return ill_intro;
	}
	public String getIll_name() {
		return ill_name;
	}
	public String getModern_trad() {
		return modern_trad;
	}
	public String getNurse() {
		return nurse;
	}
	public String getPosition() {
		return position;
	}
	public String getPosition_name() {
		return position_name;
	}
	public String getSeason() {
		return season;
	}
	public String getSex() {
		return sex;
	}
	public String getSymptom() {
		return symptom;
	}
	public void setAges(String ages) {
		this.ages = ages;
	}
	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}
	public void setCat_no_list(String cat_no_list) {
		this.cat_no_list = cat_no_list;
	}
	public void setCause(String cause) {
		this.cause = cause;
	}
	public void setChinese_treat(String chinese_treat) {
		this.chinese_treat = chinese_treat;
	}
	public void setCrowd(String crowd) {
		this.crowd = crowd;
	}
	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}
	public void setIdx_position(String idx_position) {
		this.idx_position = idx_position;
	}
	public void setIll_id(String ill_id) {
		this.ill_id = ill_id;
	}
	public void setIll_intro(String ill_intro) {
		this.ill_intro = ill_intro;
	}
	public void setIll_name(String ill_name) {
		this.ill_name = ill_name;
	}
	public void setModern_trad(String modern_trad) {
		this.modern_trad = modern_trad;
	}
	public void setNurse(String nurse) {
		this.nurse = nurse;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setPosition_name(String position_name) {
		this.position_name = position_name;
	}
	public void setSeason(String season) {
		this.season = season;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}

}
