/*
 * Exposes the string "priority" as VALUE, matching Task's priority field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class priority {

    public final static String VALUE = "priority";
}
