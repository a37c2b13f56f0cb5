/*
 * Exposes the constant string "hasEmail" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class hasEmail {
	public static final String VALUE = "hasEmail";
}
