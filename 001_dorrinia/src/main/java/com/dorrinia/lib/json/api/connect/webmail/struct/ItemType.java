/*
 * Lists the kinds of stored item, from mail to the calendar inbox.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public enum ItemType {

    itMail, itCalendar, itContact, itTask, itNote, itCalendarInbox;

} // ItemType
