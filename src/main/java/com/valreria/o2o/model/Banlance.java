package com.valreria.o2o.model;

/**
 * A line of the balance or score log.
 */
public class Banlance {
	/**
	 * Seconds since the epoch as a decimal string.
	 */
	private String log_time;
	private String money;
	private String score;
	private String log_info;

	public String getLog_time() {
		return log_time;
	}

	public void setLog_time(String log_time) {
		this.log_time = log_time;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getLog_info() {
		return log_info;
	}

	public void setLog_info(String log_info) {
		this.log_info = log_info;
	}
}
