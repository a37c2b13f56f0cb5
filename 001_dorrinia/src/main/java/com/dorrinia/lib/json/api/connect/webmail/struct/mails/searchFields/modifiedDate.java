/*
 * Compile-time constant VALUE holds "modifiedDate"; callers inline it when compiled.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class modifiedDate {
    public static final String VALUE = "modifiedDate";
}
