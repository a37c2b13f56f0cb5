/*
 * Compile-time constant VALUE holds "isSeen"; changing it needs dependent code recompiled.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class isSeen {
    public static final String VALUE = "isSeen";
}
