/*
 * Exposes the constant string "email" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class email {
	public static final String VALUE = "email";
}
