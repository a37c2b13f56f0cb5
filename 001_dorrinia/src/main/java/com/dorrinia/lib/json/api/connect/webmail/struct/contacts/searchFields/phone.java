/*
 * Exposes the constant string "phone" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class phone {
	public static final String VALUE = "phone";
}
