/*
 * The notes search field name "text", held in the constant VALUE.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes.searchFields;

public class text {
    public final static String VALUE = "text";
}
