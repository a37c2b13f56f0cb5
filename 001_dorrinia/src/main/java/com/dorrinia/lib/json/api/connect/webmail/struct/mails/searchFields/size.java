/*
 * Compile-time constant VALUE holds "size"; changing it needs dependent code recompiled.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class size {
    public static final String VALUE = "size";
}
