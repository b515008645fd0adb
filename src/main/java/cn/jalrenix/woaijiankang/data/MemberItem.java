/*
 * Holds a member's id, real name and health card number as strings with plain getters and setters.
 * No field is checked or required, so any of them may be null.
 */
package cn.jalrenix.woaijiankang.data;

/**
 * 成员类
 *
 */
public class MemberItem {
	
	private String health_card;
	private String member_id;
	private String truename;
	public String getHealth_card() {
		return health_card;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getTruename() {
		return truename;
	}
	public void setHealth_card(String health_card) {
		this.health_card = health_card;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
}
