/*
 * Holds the search field name "organizer" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class organizer {
	public static final String VALUE = "organizer";
}
