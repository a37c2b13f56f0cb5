/*
 * Compile-time constant VALUE holds the lowercase literal "body", spelled like its class.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class body {
    public static final String VALUE = "body";
}
