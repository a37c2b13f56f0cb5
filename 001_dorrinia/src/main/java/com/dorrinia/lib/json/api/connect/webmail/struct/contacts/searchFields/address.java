/*
 * Exposes the constant string "address" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class address {
	public static final String VALUE = "address";
}
