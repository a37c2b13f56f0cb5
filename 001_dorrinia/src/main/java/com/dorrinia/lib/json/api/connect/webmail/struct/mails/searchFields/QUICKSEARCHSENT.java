/*
 * Compile-time constant VALUE holds "QUICKSEARCHSENT"; editing it needs callers recompiled.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class QUICKSEARCHSENT {
    public static final String VALUE = "QUICKSEARCHSENT";
}
