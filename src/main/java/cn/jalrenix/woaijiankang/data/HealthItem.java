package cn.jalrenix.woaijiankang.data;

/**
 * 健康播报类
 * <p>
 * One entry of a notice/health reply's data[i].list. HealthStore keeps that list as JSON
 * text under its notice_id.
 *
 */
public class HealthItem {
	
	private String content;
	private String title;
	public String getContent() {
		return content;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
