/*
 * Holds the search field name "start" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class start {
	public static final String VALUE = "start";
}
