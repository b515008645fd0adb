/*
 * Holds one department's category number, id, name and remaining count, all as strings with plain
 * accessors.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 科室类
 *
 */
public class DepItem {
	
	private String cat_no;
	private String dep_id;
	private String dep_name;
	/**
	 * Kept as a string even though it holds a count, so the caller must parse it before any
	 * arithmetic or comparison, and it is null until set.
	 */
	private String left_num;

	public String getCat_no() {
		return cat_no;
	}

	public String getDep_id() {
		return dep_id;
	}

	public String getDep_name() {
		return dep_name;
	}

	public String getLeft_num() {
		return left_num;
	}

	public void setCat_no(String cat_no) {
		this.cat_no = cat_no;
	}

	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public void setLeft_num(String left_num) {
		this.left_num = left_num;
	}
}
