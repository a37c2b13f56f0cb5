/*
 * Holds the notes search field name "color" as the constant VALUE.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes.searchFields;

public class color {
    public final static String VALUE = "color";
}
