/*
 * Exposes the constant string "otherAddress" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class otherAddress {
	public static final String VALUE = "otherAddress";
}
