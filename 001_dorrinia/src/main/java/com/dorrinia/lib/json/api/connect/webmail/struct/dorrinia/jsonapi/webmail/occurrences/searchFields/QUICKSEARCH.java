/*
 * Occurrence search field name "QUICKSEARCH", written in upper case, in the constant VALUE.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.occurrences.searchFields;

public class QUICKSEARCH {
    public final static String VALUE = "QUICKSEARCH";
}
