/*
 * Compile-time constant VALUE holds "hasAttachment"; callers inline it when compiled.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class hasAttachment {
    public static final String VALUE = "hasAttachment";
}
