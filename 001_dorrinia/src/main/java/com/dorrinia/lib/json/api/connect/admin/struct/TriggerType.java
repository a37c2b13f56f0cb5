package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Schedule type.
 */
public enum TriggerType {
	/**
	 * Backup repeats at specified interval.
	 */
	Every,
	
	/**
	 * Backup is created every 24 hours at a specified time of day.
	 */
	At
}
