/*
 * Exposes the constant string "category" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class category {
	public static final String VALUE = "category";
}
