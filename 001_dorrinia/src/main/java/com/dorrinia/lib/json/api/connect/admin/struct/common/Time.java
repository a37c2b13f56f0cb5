package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * This structure contains the day time.
 */
public class Time {
	
	/**
	 * Boxed so null can mean unset; nothing here restricts hour or min to a clock range, so values
	 * such as 25 or -1 pass through unchanged.
	 */
	private Integer hour;
	private Integer min;

	public Time() {

	}

	public Time(Integer hour, Integer min) {
		this.hour = hour;
		this.min = min;
	}

	/**
	 * @param hour
	 *            the hour to set
	 */
	public final void setHour(Integer hour) {
		this.hour = hour;
	}

	/**
	 * @return the hour
	 */
	public final Integer getHour() {
		return hour;
	}

	/**
	 * @param min
	 *            the min to set
	 */
	public final void setMin(Integer min) {
		this.min = min;
	}

	/**
	 * @return the min
	 */
	public final Integer getMin() {
		return min;
	}

	@Override
	public String toString() {
		return "Time [hour=" + hour + ", min=" + min + "]";
	}
}
