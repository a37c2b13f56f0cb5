package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Mode for exporting statistics.
 */
public enum TypeExpStatistics {
	/**
	 * Export summary statistics.
	 */
	expStatShort,
	
	/**
	 * Export full statistics.
	 */
	expStatFull
}
