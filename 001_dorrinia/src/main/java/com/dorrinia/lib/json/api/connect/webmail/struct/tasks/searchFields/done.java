/*
 * Exposes the string "done" as VALUE, matching Task's done field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class done {

    public final static String VALUE = "done";
}
