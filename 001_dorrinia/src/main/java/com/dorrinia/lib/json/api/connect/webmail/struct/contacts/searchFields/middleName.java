/*
 * Exposes the constant string "middleName" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class middleName {
	public static final String VALUE = "middleName";
}
