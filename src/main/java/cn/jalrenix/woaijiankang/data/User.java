package cn.jalrenix.woaijiankang.data;

import java.io.Serializable;

/**
 * 用户类（本人或家庭成员）
 * <p>
 * Serializable: MemberListSwipeListener passes it to MemEditActivity as the "item" extra.
 *
 */
public class User implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String addr;
	private String area_id;
	private String area_name;
	private String avatar;
	private String birth;
	private String bloodtype;
	private String card;
	private String card_type;
	private String health_card;
	private String job;
	private String marry;
	private String member_id;
	/**
	 * The member count user/getHome sends (shown on the 我的 page).
	 */
	private String person_num;
	private String phone;
	private String sex;
	private String truename;
	public String getAddr() {
		return addr;
	}
	public String getArea_id() {
		return area_id;
	}
	public String getArea_name() {
		return area_name;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getBirth() {
		return birth;
	}
	public String getBloodtype() {
		return bloodtype;
	}
	public String getCard() {
		return card;
	}
	public String getCard_type() {
		return card_type;
	}
	public String getHealth_card() {
		return health_card;
	}
	public String getJob() {
		return job;
	}
	public String getMarry() {
		return marry;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getPerson_num() {
		return person_num;
	}
	public String getPhone() {
		return phone;
	}
	public String getSex() {
		return sex;
	}
	public String getTruename() {
		return truename;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public void setBloodtype(String bloodtype) {
		this.bloodtype = bloodtype;
	}
	public void setCard(String card) {
		this.card = card;
	}
	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}
	public void setHealth_card(String health_card) {
		this.health_card = health_card;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public void setMarry(String marry) {
		this.marry = marry;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setPerson_num(String person_num) {
		this.person_num = person_num;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
}
