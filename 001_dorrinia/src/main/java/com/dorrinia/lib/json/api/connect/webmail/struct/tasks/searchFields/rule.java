/*
 * Exposes the string "rule" as VALUE, matching Task's rule field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class rule {

    public final static String VALUE = "rule";
}
