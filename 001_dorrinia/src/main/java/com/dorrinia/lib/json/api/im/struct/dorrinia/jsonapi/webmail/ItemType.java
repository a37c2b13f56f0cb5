package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Type of items stored in a folder.
 */
public enum ItemType {

    /**
     * Mail folder
     */
    itMail,

    /**
     * Public/personal calendar folder
     */
    itCalendar,

    /**
     * Public/private contact folder
     */
    itContact,

    /**
     * Public/private task folder
     */
    itTask,

    /**
     * Public/private notes folder
     */
    itNote,

    /**
     * Calendar events folder - inbox for processing
     */
    itCalendarInbox;
}
