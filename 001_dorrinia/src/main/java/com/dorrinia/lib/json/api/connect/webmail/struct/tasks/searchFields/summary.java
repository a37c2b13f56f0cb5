/*
 * Exposes the string "summary" as VALUE, matching Task's summary field name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class summary {

    public final static String VALUE = "summary";
}
