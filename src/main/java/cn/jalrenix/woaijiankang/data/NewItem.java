package cn.jalrenix.woaijiankang.data;

import java.io.Serializable;

/**
 * 资讯类
 * <p>
 * Serializable: it travels as the "item" extra to WebzixunActivity.
 *
 */
public class NewItem implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String description;
	/**
	 * "1" means no image (ZixunActivity$ImagePagerAdapter shows the placeholder).
	 */
	private String image;
	private String new_id;
	private String title;
	private String url;
	public String getDescription() {
		return description;
	}
	public String getImage() {
		return image;
	}
	public String getNew_id() {
		return new_id;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setNew_id(String new_id) {
		this.new_id = new_id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
