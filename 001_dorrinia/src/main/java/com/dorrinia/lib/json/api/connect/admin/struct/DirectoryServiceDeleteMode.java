/*
 * Two constants that choose between deactivating and deleting a directory service.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum DirectoryServiceDeleteMode {
	DSModeDeactivate,
	DSModeDelete
}
