/*
 * Four constants for the outcome of checking whether a directory exists and can be accessed.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum DirectoryAccessResult {
	directoryExists,
	directoryDoesNotExist,
	directoryExistAccessDenied,
	directoryUnaccessible
}
