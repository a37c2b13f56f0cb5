/*
 * Exposes the constant string "surName" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class surName {
	public static final String VALUE = "surName";
}
