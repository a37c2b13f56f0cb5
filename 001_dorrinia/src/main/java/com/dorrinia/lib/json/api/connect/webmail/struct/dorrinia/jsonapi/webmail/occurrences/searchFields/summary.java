/*
 * Occurrence search field name "summary", held as the constant VALUE.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.occurrences.searchFields;

public class summary {
    public final static String VALUE = "summary";
}
