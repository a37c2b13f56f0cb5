/*
 * Exposes the constant string "guid" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class guid {
	public static final String VALUE = "guid";
}
