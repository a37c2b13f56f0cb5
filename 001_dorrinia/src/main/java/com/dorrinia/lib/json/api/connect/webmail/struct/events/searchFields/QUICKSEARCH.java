/*
 * Holds the search field name "QUICKSEARCH" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class QUICKSEARCH {
	public static final String VALUE = "QUICKSEARCH";
}
