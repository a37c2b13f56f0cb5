/*
 * Exposes the string "modifiedDate" as VALUE; Task has no field of this name.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks.searchFields;

public class modifiedDate {

    public final static String VALUE = "modifiedDate";
}
