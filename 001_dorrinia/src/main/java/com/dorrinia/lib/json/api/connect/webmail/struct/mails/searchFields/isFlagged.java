/*
 * Compile-time constant VALUE holds "isFlagged", matching the class name's case.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mails.searchFields;

public class isFlagged {
    public static final String VALUE = "isFlagged";
}
