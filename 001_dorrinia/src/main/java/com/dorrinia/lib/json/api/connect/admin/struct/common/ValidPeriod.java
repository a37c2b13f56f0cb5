package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * This data structure specifies the valid time frames of users or groups list
 * items.
 */
public class ValidPeriod {
	
	/**
	 * Each bound is split into a date and a time held separately. Nothing here requires both
	 * halves to be set, or the from bound to precede the to bound.
	 */
	private Date validFromDate;
	private Time validFromTime;
	private Date validToDate;
	private Time validToTime;
	private ValidType validType;
	
	public ValidPeriod() {
		
	}

	/**
	 * Parameters run from-date, from-time, to-date, to-time; the two Date and the two Time
	 * arguments can be swapped without a compile error.
	 */
	public ValidPeriod(Date validFromDate, Time validFromTime, Date validToDate, Time validToTime,
			ValidType validType) {
		this.validFromDate = validFromDate;
		this.validFromTime = validFromTime;
		this.validToDate = validToDate;
		this.validToTime = validToTime;
		this.validType = validType;
	}

	/**
	 * @param validFromDate the validFromDate to set
	 */
	public final void setValidFromDate(Date validFromDate) {
		this.validFromDate = validFromDate;
	}

	/**
	 * @return the validFromDate
	 */
	public final Date getValidFromDate() {
		return validFromDate;
	}

	/**
	 * @param validFromTime the validFromTime to set
	 */
	public final void setValidFromTime(Time validFromTime) {
		this.validFromTime = validFromTime;
	}

	/**
	 * @return the validFromTime
	 */
	public final Time getValidFromTime() {
		return validFromTime;
	}

	/**
	 * @param validToDate the validToDate to set
	 */
	public final void setValidToDate(Date validToDate) {
		this.validToDate = validToDate;
	}

	/**
	 * @return the validToDate
	 */
	public final Date getValidToDate() {
		return validToDate;
	}

	/**
	 * @param validToTime the validToTime to set
	 */
	public final void setValidToTime(Time validToTime) {
		this.validToTime = validToTime;
	}

	/**
	 * @return the validToTime
	 */
	public final Time getValidToTime() {
		return validToTime;
	}

	/**
	 * @param validType the validType to set
	 */
	public final void setValidType(ValidType validType) {
		this.validType = validType;
	}

	/**
	 * @return the validType
	 */
	public final ValidType getValidType() {
		return validType;
	}

	@Override
	public String toString() {
		return "ValidPeriod [validFromDate=" + validFromDate + ", validFromTime=" + validFromTime + ", validToDate="
				+ validToDate + ", validToTime=" + validToTime + ", validType=" + validType + "]";
	}
}
