/*
 * Exposes the string "start" as VALUE, matching Task's start field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class start {

    public final static String VALUE = "start";
}
