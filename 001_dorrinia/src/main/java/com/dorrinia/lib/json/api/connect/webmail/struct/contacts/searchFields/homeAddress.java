/*
 * Exposes the constant string "homeAddress" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class homeAddress {
	public static final String VALUE = "homeAddress";
}
