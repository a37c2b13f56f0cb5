/*
 * Exposes the constant string "QUICKSEARCH" as VALUE, spelled exactly as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts.searchFields;

public class QUICKSEARCH {
	public static final String VALUE = "QUICKSEARCH";
}
