package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Specifies a time of day in hours, minutes and seconds.
 */
public class TimeHMS{

	/**
	 * Hours: value is in the interval [0, 23].
	 */
	private Integer hours;

	/**
	 * Minutes: value is in the interval [0, 59].
	 */
	private Integer minutes;

	/**
	 * Seconds: value is in the interval [0, 59].
	 */
	private Integer seconds;

	/**
	 * Specifies a time of day in hours, minutes and seconds.
	 */
	public TimeHMS() {
	}
	/**
	 * Specifies a time of day in hours, minutes and seconds.
	 */
	public TimeHMS(/**
		 * Hours: value is in the interval [0, 23].
		 */
		Integer hours,
		/**
		 * Minutes: value is in the interval [0, 59].
		 */
		Integer minutes,
		/**
		 * Seconds: value is in the interval [0, 59].
		 */
		Integer seconds
	) {
		// The documented intervals are not enforced. A value such as 24 hours or 60 seconds is
		// stored unchanged, and no carry into the next unit takes place.
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
	}

	/**
	 * Hours: value is in the interval [0, 23].
	 */
	public final void setHours(Integer hours) {
		this.hours = hours;
	}
	/**
	 * Hours: value is in the interval [0, 23].
	 */

	public final Integer getHours() {
		return hours;
	}		

	/**
	 * Minutes: value is in the interval [0, 59].
	 */
	public final void setMinutes(Integer minutes) {
		this.minutes = minutes;
	}
	/**
	 * Minutes: value is in the interval [0, 59].
	 */

	public final Integer getMinutes() {
		return minutes;
	}		

	/**
	 * Seconds: value is in the interval [0, 59].
	 */
	public final void setSeconds(Integer seconds) {
		this.seconds = seconds;
	}
	/**
	 * Seconds: value is in the interval [0, 59].
	 */

	public final Integer getSeconds() {
		return seconds;
	}		

	@Override
	public String toString() {
		// There is no zero padding: 9, 5 and 0 print as "TimeHMS [hours=9, minutes=5, seconds=0]",
		// not as 09:05:00.
		return "TimeHMS [hours=" + hours + ", "
				 + "minutes=" + minutes + ", "
				 + "seconds=" + seconds + ""
				+ "]";
	}	

}
