package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Keeps a date as three separate Integers. There are no range checks, so a month of 13, or a day
 * of 31 in a 30-day month, is stored as given.
 */
public class RegDate {
	// year
	private Integer year;
	// month
	private Integer month;
	// day
	private Integer day;

	public RegDate() {
	}

	/**
	 * The arguments are year, month and day, in that order. Any of them may be null.
	 */
	public RegDate(Integer year, Integer month, Integer day) {
		super();

		this.year = year;
		this.month = month;
		this.day = day;
	}

	/*
	 * Method 'setYear'
	 * 
	 * @param Integer year
	 */
	public final void setYear(Integer year) {
		this.year = year;
	}

	/*
	 * Method 'getYear'
	 * 
	 * @returns Integer
	 */
	public final Integer getYear() {
		return year;
	}

	/*
	 * Method 'setMonth'
	 * 
	 * @param Integer month
	 */
	public final void setMonth(Integer month) {
		this.month = month;
	}

	/*
	 * Method 'getMonth'
	 * 
	 * @returns Integer
	 */
	public final Integer getMonth() {
		return month;
	}

	/*
	 * Method 'setDay'
	 * 
	 * @param Integer day
	 */
	public final void setDay(Integer day) {
		this.day = day;
	}

	/*
	 * Method 'getDay'
	 * 
	 * @returns Integer
	 */
	public final Integer getDay() {
		return day;
	}

	@Override
	public String toString() {
		return "RegDate [year=" + year + ", month=" + month + ", day=" + day
				+ "]";
	}

}
