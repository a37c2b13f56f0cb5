/*
 * Stores an hour and a minute as boxed Integers with no range check, so Time(25, 70) is accepted
 * unchanged.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class Time {
    
    private Integer hour;
    private Integer min;

	/**
	 * Both fields stay null until set.
	 */
	public Time() {
	}

	public Time(Integer hour, Integer min) {
		this.hour = hour;
		this.min = min;
	}

	public final void setHour(Integer hour) {
		this.hour = hour;
	}

	public final Integer getHour() {
		return hour;
	}

	public final void setMin(Integer min) {
		this.min = min;
	}

	public final Integer getMin() {
		return min;
	}

	@Override
	public String toString() {
		return "Time [hour=" + hour + ", min=" + min + "]";
	}

}
