/*
 * Exposes the constant string "description" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class description {
	public static final String VALUE = "description";
}
