package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

/**
 * Lists the kinds of change a Change record carries, from creation and copying to read-flag and
 * content updates.
 */
public enum ChangeType {
    chtCreated,
    chtCopied,
    chtDeleted,
    chtModified,
    chtMoved,
    chtNewMail,
    chtStatus,
    chtReadFlagChanged,
    chtModifiedContent
}
