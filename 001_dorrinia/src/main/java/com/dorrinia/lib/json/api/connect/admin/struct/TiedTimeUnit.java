package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Time units for tied time.
 */
public enum TiedTimeUnit {
	/**
	 * Minutes.
	 */
	TMinutes,
	
	/**
	 * Hours.
	 */
	THours
}
