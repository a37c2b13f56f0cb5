/*
 * Exposes the constant string "uid" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class uid {
	public static final String VALUE = "uid";
}
