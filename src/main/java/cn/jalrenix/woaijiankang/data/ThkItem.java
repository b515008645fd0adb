/*
 * Holds one thank-you message with its author, time, content, assess and effect values, a total,
 * and a nested list of RelistItem replies. All scalar fields are strings with plain accessors.
 */
package cn.jalrenix.woaijiankang.data;

import java.util.List;

/**
 * 感谢我的数据
 *
 */
public class ThkItem {
	
	private String add_time;
	private String assess;
	private String content;
	private String effect;
	private String msg_id;
	/**
	 * The setter stores the given list reference without copying it, so a caller's later edits to
	 * that list change this item too. The field stays null until it is set.
	 */
	private List<RelistItem> relist;
	/**
	 * Nothing keeps renum equal to the size of relist, so the two can disagree. For example, renum
	 * can be "3" while relist holds two elements.
	 */
	private String renum;
	private String total;
	private String username;
	public String getAdd_time() {
		return add_time;
	}
	public String getAssess() {
		return assess;
	}
	public String getContent() {
		return content;
	}
	public String getEffect() {
		return effect;
	}
	public String getMsg_id() {
		return msg_id;
	}
	public List<RelistItem> getRelist() {
		return relist;
	}
	public String getRenum() {
		return renum;
	}
	public String getTotal() {
		return total;
	}
	public String getUsername() {
		return username;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setAssess(String assess) {
		this.assess = assess;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEffect(String effect) {
		this.effect = effect;
	}
	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}
	public void setRelist(List<RelistItem> relist) {
		this.relist = relist;
	}
	public void setRenum(String renum) {
		this.renum = renum;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
