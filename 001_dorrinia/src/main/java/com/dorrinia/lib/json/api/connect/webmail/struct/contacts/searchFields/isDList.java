/*
 * Exposes the constant string "isDList" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class isDList {
	public static final String VALUE = "isDList";
}
