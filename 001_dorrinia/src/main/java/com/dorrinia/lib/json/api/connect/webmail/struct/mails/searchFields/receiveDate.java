/*
 * Compile-time constant VALUE holds "receiveDate"; callers inline it when compiled.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class receiveDate {
    public static final String VALUE = "receiveDate";
}
