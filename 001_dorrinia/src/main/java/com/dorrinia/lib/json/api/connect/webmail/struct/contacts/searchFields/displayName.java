/*
 * Exposes the constant string "displayName" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class displayName {
	public static final String VALUE = "displayName";
}
