/*
 * Holds the search field name "location" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class location {
	public static final String VALUE = "location";
}
