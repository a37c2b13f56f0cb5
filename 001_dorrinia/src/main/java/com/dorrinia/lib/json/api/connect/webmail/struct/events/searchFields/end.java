/*
 * Holds the search field name "end" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class end {
	public static final String VALUE = "end";
}
