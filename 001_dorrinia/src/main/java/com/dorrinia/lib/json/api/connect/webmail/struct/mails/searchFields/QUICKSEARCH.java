/*
 * Compile-time constant VALUE holds "QUICKSEARCH", which is the same text as the class name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class QUICKSEARCH {
    public static final String VALUE = "QUICKSEARCH";
}
