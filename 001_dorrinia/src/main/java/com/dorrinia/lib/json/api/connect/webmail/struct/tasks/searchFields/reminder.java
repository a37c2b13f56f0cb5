/*
 * Exposes the string "reminder" as VALUE, matching Task's reminder field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class reminder {

    public final static String VALUE = "reminder";
}
