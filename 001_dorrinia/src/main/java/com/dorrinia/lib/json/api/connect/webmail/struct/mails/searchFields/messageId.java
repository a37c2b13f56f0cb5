/*
 * Compile-time constant VALUE holds "messageId", matching the class name's case.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class messageId {
    public static final String VALUE = "messageId";
}
