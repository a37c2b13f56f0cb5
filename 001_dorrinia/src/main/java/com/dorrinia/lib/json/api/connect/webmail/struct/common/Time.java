package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * hour and min are not range-checked. Any Integer, including null, negative or 60 and above, is
 * stored as given.
 */
public class Time {
	
	/**
	 * Number of hours.
	 */
	private Integer hour;
	
	/**
	 * Number of minutes.
	 */
	private Integer min;
	
	/**
	 * Default constructor.
	 */
	public Time() {
	}
	
	/**
	 * Constructor.
	 * @param hour Number of hours.
	 * @param min Number of minutes.
	 */
	public Time(Integer hour, Integer min) {
		this.hour = hour;
		this.min = min;
	}

	/**
	 * Sets hour.
	 * @param hour Number of hours.
	 */
	public final void setHour(Integer hour) {
		this.hour = hour;
	}

	/**
	 * Returns hour.
	 * @return Number of hours.
	 */
	public final Integer getHour() {
		return hour;
	}

	/**
	 * Sets min.
	 * @param min Number of minutes.
	 */
	public final void setMin(Integer min) {
		this.min = min;
	}

	/**
	 * Returns min.
	 * @return Number of minutes.
	 */
	public final Integer getMin() {
		return min;
	}

	@Override
	public String toString() {
		return "Time [hour=" + hour + ", min=" + min + "]";
	}

}
