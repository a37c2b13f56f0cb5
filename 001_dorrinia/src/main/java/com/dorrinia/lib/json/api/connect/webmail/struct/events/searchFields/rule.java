/*
 * Holds the search field name "rule" as one string constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events.searchFields;

public class rule {
	public static final String VALUE = "rule";
}
