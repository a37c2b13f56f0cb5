/*
 * Holds a single boxed Integer code in the constant VALUE.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ErrorCodeLowDiskSpace {
    public static final Integer VALUE = 6000;
}
