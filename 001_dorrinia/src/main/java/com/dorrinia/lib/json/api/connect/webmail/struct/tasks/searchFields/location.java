/*
 * Exposes the string "location" as VALUE, matching Task's location field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class location {

    public final static String VALUE = "location";
}
