/*
 * Exposes one Integer code as VALUE; compare it with equals.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ErrorCodeIncorrectPassword {
    public static final Integer VALUE = 5012;
}
