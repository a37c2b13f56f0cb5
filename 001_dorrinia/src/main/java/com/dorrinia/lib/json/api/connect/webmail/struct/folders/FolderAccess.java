/*
 * Access levels for a folder, declared from listing-only up to admin.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.folders;

public enum FolderAccess {

	FAccessListingOnly,
	FAccessReadOnly,
	FAccessReadWrite,
	FAccessAdmin;
}
