package cn.jalrenix.woaijiankang.data;

/**
 * 热门搜索词
 *
 */
public class Hot {
	
	private String text;
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
}
