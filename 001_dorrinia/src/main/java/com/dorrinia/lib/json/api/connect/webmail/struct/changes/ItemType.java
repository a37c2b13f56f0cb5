/*
 * Enumerates the kinds of item that a Change record can refer to.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

public enum ItemType {
    itMail,
    itCalendar,
    itContact,
    itTask,
    itNote,
    itCalendarInbox,
    itDelegation
}
