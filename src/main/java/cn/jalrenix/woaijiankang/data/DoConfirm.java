/*
 * Carries the details shown when confirming an appointment: hospital, department, doctor, level,
 * date and fee. All of them are strings with plain getters and setters.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 预约确认信息
 *
 */
public class DoConfirm {
	
	private String clinic_no_name;
	private String dep_name;
	private String doctor_name;
	/**
	 * The fee is a string, so the caller must parse it before formatting or adding it up, and a
	 * non-numeric value only fails at that point.
	 */
	private String guahao_amt;
	private String level_name;
	/**
	 * A string rather than a boolean, so callers decide which values count as true; nothing here
	 * restricts it.
	 */
	private String need_clinc_no;
	/**
	 * Stored as the received text; this class does no date parsing or format checking.
	 */
	private String to_date;
	private String unit_id;
	private String unit_name;

	public String getClinic_no_name() {
		return clinic_no_name;
	}

	public String getDep_name() {
		return dep_name;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public String getGuahao_amt() {
		return guahao_amt;
	}

	public String getLevel_name() {
		return level_name;
	}

	public String getNeed_clinc_no() {
		return need_clinc_no;
	}

	public String getTo_date() {
		return to_date;
	}

	public String getUnit_id() {
		return unit_id;
	}

	public String getUnit_name() {
		return unit_name;
	}

	public void setClinic_no_name(String clinic_no_name) {
		this.clinic_no_name = clinic_no_name;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}

	public void setGuahao_amt(String guahao_amt) {
		this.guahao_amt = guahao_amt;
	}

	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}

	public void setNeed_clinc_no(String need_clinc_no) {
		this.need_clinc_no = need_clinc_no;
	}

	public void setTo_date(String to_date) {
		this.to_date = to_date;
	}

	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
}
