package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Type of notification.
 */
public enum TypeAlert {
	/**
	 * Warning.
	 */
	Warning,
	
	/**
	 * Critical alert.
	 */
	Critical,
	
	/**
	 * Informational message.
	 */
	Info
}
