/*
 * Exposes the string "end" as VALUE, matching Task's end field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class end {

    public final static String VALUE = "end";
}
