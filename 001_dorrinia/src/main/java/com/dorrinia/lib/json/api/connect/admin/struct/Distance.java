/*
 * Holds a time span as separate day, hour and minute counts, filled by the constructor or the
 * setters; no part is carried into another, so 90 minutes stays 90 minutes.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Distance {
	
	/**
	 * Boxed, so an unset part stays null and toString shows it as null.
	 */
	private Integer days;
	private Integer hours;
	private Integer minutes;
	
	public Distance() {
	}

	public Distance(Integer days, Integer hours, Integer minutes) {
		super();
		this.days = days;
		this.hours = hours;
		this.minutes = minutes;
	}

	/**
	 * @param days cannot be null
	 */
	public final void setDays(Integer days) {
		this.days = days;
	}

	public final Integer getDays() {
		return days;
	}

	/**
	 * @param hours cannot be null
	 */
	public final void setHours(Integer hours) {
		this.hours = hours;
	}

	public final Integer getHours() {
		return hours;
	}

	/**
	 * @param minutes cannot be null
	 */
	public final void setMinutes(Integer minutes) {
		this.minutes = minutes;
	}

	public final Integer getMinutes() {
		return minutes;
	}
	
	@Override
	public String toString() {
		return "Distance [days=" + days + ", hours=" + hours + ", minutes="
				+ minutes + "]";
	}
}
