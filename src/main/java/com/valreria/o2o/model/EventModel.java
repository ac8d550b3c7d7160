/*
 * Holds one event's name, address and signup window as text the server has already formatted;
 * fastjson fills it through the setters, so property names must match the JSON keys.
 */
package com.valreria.o2o.model;

/**
 * An event of the event list.
 */
public class EventModel {
	private String name;
	private String address;
	/**
	 * Begin and end of the submission period arrive formatted, so the client shows them as text
	 * without parsing dates.
	 */
	private String submit_begin_time_format;
	private String submit_end_time_format;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSubmit_begin_time_format() {
		return submit_begin_time_format;
	}

	public void setSubmit_begin_time_format(String submit_begin_time_format) {
		this.submit_begin_time_format = submit_begin_time_format;
	}

	public String getSubmit_end_time_format() {
		return submit_end_time_format;
	}

	public void setSubmit_end_time_format(String submit_end_time_format) {
		this.submit_end_time_format = submit_end_time_format;
	}
}
