/*
 * Holds the search field name "attendees" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class attendees {
	public static final String VALUE = "attendees";
}
