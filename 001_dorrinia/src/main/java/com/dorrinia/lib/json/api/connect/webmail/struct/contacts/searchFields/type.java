/*
 * Exposes the constant string "type" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class type {
	public static final String VALUE = "type";
}
