package cn.jalrenix.woaijiankang.data;

import java.io.Serializable;

/**
 * 系统通知类
 * <p>
 * Serializable: it travels as the "item" extra to NoticeActivity.
 *
 */
public class NoticeItem implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String content;
	private String id;
	private String time;
	private String title;
	public String getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
