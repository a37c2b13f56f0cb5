package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds log rotation options. Every field is a boxed type, so each may be null, and the
 * no-argument constructor leaves all three null.
 */
public class LogRotationSettings {
	// rotation period
	private RotationPeriod period;
	// maximum log size
	private Integer maxLogSize;
	// count of rotated log files
	private Integer rotateCount;

	public LogRotationSettings() {
	}

	/**
	 * Stores the three arguments as given. Nothing checks for null, and nothing checks that a size
	 * or count is positive.
	 */
	public LogRotationSettings(RotationPeriod period, Integer maxLogSize,
			Integer rotateCount) {
		super();

		this.period = period;
		this.maxLogSize = maxLogSize;
		this.rotateCount = rotateCount;
	}

	/*
	 * Method 'setPeriod'
	 * 
	 * @param RotationPeriod period
	 */
	public final void setPeriod(RotationPeriod period) {
		this.period = period;
	}

	/*
	 * Method 'getPeriod'
	 * 
	 * @returns RotationPeriod
	 */
	public final RotationPeriod getPeriod() {
		return period;
	}

	/*
	 * Method 'setMaxLogSize'
	 * 
	 * @param Integer maxLogSize
	 */
	public final void setMaxLogSize(Integer maxLogSize) {
		this.maxLogSize = maxLogSize;
	}

	/*
	 * Method 'getMaxLogSize'
	 * 
	 * @returns Integer
	 */
	public final Integer getMaxLogSize() {
		// Unboxing a null result to int throws NullPointerException.
		return maxLogSize;
	}

	/*
	 * Method 'setRotateCount'
	 * 
	 * @param Integer rotateCount
	 */
	public final void setRotateCount(Integer rotateCount) {
		this.rotateCount = rotateCount;
	}

	/*
	 * Method 'getRotateCount'
	 * 
	 * @returns Integer
	 */
	public final Integer getRotateCount() {
		return rotateCount;
	}

	@Override
	public String toString() {
		return "LogRotationSettings [period=" + period + ", maxLogSize="
				+ maxLogSize + ", rotateCount=" + rotateCount + "]";
	}
}
