/*
 * Exposes the constant string "fileAs" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class fileAs {
	public static final String VALUE = "fileAs";
}
