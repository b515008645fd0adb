package cn.jalrenix.woaijiankang.data;

/**
 * 感谢信回复类
 * <p>
 * One entry of a thks/getThkList item's relist array. The fields are named like the
 * letter's own fields in ThkItem.
 *
 */
public class RelistItem {
	
	private String add_time;
	private String content;
	private String username;
	public String getAdd_time() {
		return add_time;
	}
	public String getContent() {
		return content;
	}
	public String getUsername() {
		return username;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
