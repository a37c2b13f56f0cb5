/*
 * Holds the search field name "hasReminder" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class hasReminder {
	public static final String VALUE = "hasReminder";
}
