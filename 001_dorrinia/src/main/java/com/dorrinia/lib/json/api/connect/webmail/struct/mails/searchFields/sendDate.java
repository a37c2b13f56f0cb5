/*
 * Compile-time constant VALUE holds "sendDate", matching the class name's case.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class sendDate {
    public static final String VALUE = "sendDate";
}
