package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Time units.
 */
public enum TimeUnit {
	/**
	 * Minutes.
	 */
	Minutes,
	
	/**
	 * Hours.
	 */
	Hours,
	
	/**
	 * Days.
	 */
	Days,
	
	/**
	 * Weeks.
	 */
	Weeks
}
