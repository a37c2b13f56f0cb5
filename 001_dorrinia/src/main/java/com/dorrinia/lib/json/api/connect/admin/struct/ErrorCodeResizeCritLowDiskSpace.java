/*
 * Exposes one Integer code as VALUE; compare it with equals.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ErrorCodeResizeCritLowDiskSpace {
    public static final Integer VALUE = 6012;
}
