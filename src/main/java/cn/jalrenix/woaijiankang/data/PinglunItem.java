package cn.jalrenix.woaijiankang.data;

/**
 * 评论类
 *
 */
public class PinglunItem {
	
	private String add_time;
	private String content;
	/**
	 * Not an item key: CommentApi copies data.count (the total number of comments) into
	 * every item.
	 */
	private String count;
	/**
	 * "0" means the comment is not yet reviewed.
	 */
	private String status;
	private String user_name;
	public String getAdd_time() {
		return add_time;
	}
	public String getContent() {
		return content;
	}
	public String getCount() {
		return count;
	}
	public String getStatus() {
		return status;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
