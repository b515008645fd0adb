/*
 * Holds a department category's name and number as strings, with plain getters and setters and no
 * validation.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 科室分类
 *
 */
public class CatItem {
	
	private String cat_name;
	private String cat_no;

	public String getCat_name() {
		return cat_name;
	}

	public String getCat_no() {
		return cat_no;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public void setCat_no(String cat_no) {
		this.cat_no = cat_no;
	}
}
