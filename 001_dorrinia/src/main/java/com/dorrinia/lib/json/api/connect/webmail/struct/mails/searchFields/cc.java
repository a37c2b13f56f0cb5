/*
 * Compile-time constant VALUE holds "cc"; callers inline this literal at compile time.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class cc {
    public static final String VALUE = "cc";
}
