/*
 * Holds the search field name "uid" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class uid {
	public static final String VALUE = "uid";
}
