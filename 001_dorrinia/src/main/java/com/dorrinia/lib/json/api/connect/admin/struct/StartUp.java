package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Type of startup.
 */
public enum StartUp {
	/**
	 * Manual startup.
	 */
	Manual,
	
	/**
	 * Automatic startup.
	 */
	Automatic
}
