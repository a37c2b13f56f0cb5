/*
 * Exposes the constant string "nickName" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class nickName {
	public static final String VALUE = "nickName";
}
