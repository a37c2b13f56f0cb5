/*
 * Notes search field name "modifyDate", held as the compile-time constant VALUE.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes.searchFields;

public class modifyDate {
    public final static String VALUE = "modifyDate";
}
