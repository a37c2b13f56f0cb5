package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.filters;

/**
 * This defines comparators for filter rule conditions.
 * 
 */
public enum FilterComparatorType {

	/**
	 * Equal
	 */
	CcEqual,

	/**
	 * Contain
	 */
	CcContain,

	/**
	 * Not contain
	 */
	CcNotContain,

	/**
	 * Not equal
	 */
	CcNotEqual,

	/**
	 * Under
	 */
	CcUnder,

	/**
	 * Over
	 */
	CcOver,

	/**
	 * No argument
	 */
	CcNoComparator;
}
