/*
 * Exposes the string "receiveDate" as VALUE; Task has no field of this name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class receiveDate {

    public final static String VALUE = "receiveDate";
}
