/*
 * Answer of the user centre request, kept on plain fields with getters and setters. It holds the
 * avatar link, the name, the money already formatted as text, the score, the level name, the
 * registration time, the star level and is_uc_top. Text fields left unset stay null and numbers
 * stay 0.
 */
package com.valreria.o2o.model;

/**
 * 用户中心
 */
public class User_center_indexActModel extends BaseActModel {
	private String user_avatar;
	private String user_name;
	/**
	 * Already formatted for display, so the screen shows it without rounding.
	 */
	private String user_money_format;
	/**
	 * Text such as "500", not a number.
	 */
	private String user_score;
	private String level_name;
	/**
	 * Registration time, seconds since the epoch as a decimal string.
	 */
	private String create_time;
	/**
	 * Star level; 0 shows no stars.
	 */
	private int hm_level;
	private int is_uc_top;

	public String getUser_avatar() {
		return user_avatar;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_money_format() {
		return user_money_format;
	}

	public void setUser_money_format(String user_money_format) {
		this.user_money_format = user_money_format;
	}

	public String getUser_score() {
		return user_score;
	}

	public void setUser_score(String user_score) {
		this.user_score = user_score;
	}

	public String getLevel_name() {
		return level_name;
	}

	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}

	/**
	 * Returns seconds as text: "1500000000" parsed and multiplied by 1000 gives the milliseconds
	 * java.util.Date takes.
	 */
	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public int getHm_level() {
		return hm_level;
	}

	public void setHm_level(int hm_level) {
		this.hm_level = hm_level;
	}

	public int getIs_uc_top() {
		return is_uc_top;
	}

	public void setIs_uc_top(int is_uc_top) {
		this.is_uc_top = is_uc_top;
	}
}
