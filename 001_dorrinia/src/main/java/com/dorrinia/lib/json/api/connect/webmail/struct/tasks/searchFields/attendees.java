/*
 * Exposes the string "attendees" as VALUE, matching Task's attendees field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class attendees {

    public final static String VALUE = "attendees";
}
