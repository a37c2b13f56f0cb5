/*
 * Exposes one Integer code as VALUE; compare it with equals, not ==.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ErrorCodeCritLowDiskSpace {
    public static final Integer VALUE = 6001;
}
