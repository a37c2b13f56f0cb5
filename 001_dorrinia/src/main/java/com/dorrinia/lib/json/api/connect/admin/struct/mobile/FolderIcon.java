/*
 * Enumerates eight mobile folder icon kinds, from FIMail to FIDeleted.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.mobile;

public enum FolderIcon {
	FIMail,
    FIContact,
    FICalendar,
    FITodo,
    FIJournal,
    FINote,
    FIInbox,
    FIDeleted
}
