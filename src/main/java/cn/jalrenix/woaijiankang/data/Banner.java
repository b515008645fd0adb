/*
 * Holds one home-screen banner as four strings: image, link, title and unit_id. Each is read and
 * set through plain accessors that check nothing.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 首页广告类
 *
 */
public class Banner {
	
	/**
	 * "1" means no image.
	 */
	private String image;
	/**
	 * Stored as given; setLink does not check the value as a URL.
	 */
	private String link;
	private String title;
	private String unit_id;
	public String getImage() {
		return image;
	}
	public String getLink() {
		return link;
	}
	public String getTitle() {
		return title;
	}
	public String getUnit_id() {
		return unit_id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}
}
