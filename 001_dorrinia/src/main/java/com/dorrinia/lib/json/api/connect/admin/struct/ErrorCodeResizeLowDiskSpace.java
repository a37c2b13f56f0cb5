/*
 * Exposes one Integer code as VALUE; compare it with equals.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ErrorCodeResizeLowDiskSpace {
    public static final Integer VALUE = 6011;
}
