/*
 * Exposes the string "status" as VALUE, matching Task's status field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class status {

    public final static String VALUE = "status";
}
