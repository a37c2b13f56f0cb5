/*
 * Enumerates the four URL categories a Url entry can take.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

public enum UrlType {
	UrlHome,
	UrlWork,
	UrlOther,
	UrlCustom
}
