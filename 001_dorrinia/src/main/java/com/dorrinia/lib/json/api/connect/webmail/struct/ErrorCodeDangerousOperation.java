package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * The operation is considered dangerous.
 * 4000
 */
public class ErrorCodeDangerousOperation {

    /**
     * VALUE is an Integer, not an int. Use equals or intValue() for comparisons.
     */
    public static final Integer VALUE = 4000;

} // ErrorCodeDangerousOperation
