/*
 * Six fixed constants for fulltext status, including two distinct error states.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum FulltextStatus {
	
	IndexRebuilding,
	IndexMessages,
	IndexFinished,
	IndexDisabled,
	IndexError,
	IndexErrorLowSpace;

}
