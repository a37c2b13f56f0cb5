/*
 * Holds a single boxed Integer code in the constant VALUE.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ErrorCodeDecryptionFailed {
    public static final Integer VALUE = 5010;
}
