/*
 * Special roles a folder may have, such as inbox, drafts or junk, with FSubNone meaning none.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.folders;

public enum FolderSubType {

	FSubNone,
	FSubInbox,
	FSubDrafts,
	FSubSentItems,
	FSubDeletedItems,
	FSubJunkEmail,
	FSubDefault,
	FSubGalResources,
	FSubGalContacts;
}
