/*
 * Holds the search field name "summary" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class summary {
	public static final String VALUE = "summary";
}
