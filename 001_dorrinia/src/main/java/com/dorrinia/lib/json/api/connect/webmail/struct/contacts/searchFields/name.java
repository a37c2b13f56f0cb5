/*
 * Exposes the constant string "name" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class name {
	public static final String VALUE = "name";
}
