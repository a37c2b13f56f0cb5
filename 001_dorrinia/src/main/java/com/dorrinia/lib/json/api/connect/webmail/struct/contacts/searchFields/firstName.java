/*
 * Exposes the constant string "firstName" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class firstName {
	public static final String VALUE = "firstName";
}
