/*
 * Exposes the constant string "company" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class company {
	public static final String VALUE = "company";
}
