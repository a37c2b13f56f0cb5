/*
 * Compile-time constant VALUE holds "FULLTEXT"; callers copy it in when compiled.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class FULLTEXT {
    public static final String VALUE = "FULLTEXT";
}
