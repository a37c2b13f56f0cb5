/*
 * Exposes the string "messageId" as VALUE; Task has no field of this name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class messageId {

    public final static String VALUE = "messageId";
}
