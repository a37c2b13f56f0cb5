/*
 * Holds the search field name "reminder" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class reminder {
	public static final String VALUE = "reminder";
}
