/*
 * Exposes the string "due" as VALUE, matching Task's due field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class due {

    public final static String VALUE = "due";
}
