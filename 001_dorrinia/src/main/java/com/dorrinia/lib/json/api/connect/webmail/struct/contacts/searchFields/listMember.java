/*
 * Exposes the constant string "listMember" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class listMember {
	public static final String VALUE = "listMember";
}
