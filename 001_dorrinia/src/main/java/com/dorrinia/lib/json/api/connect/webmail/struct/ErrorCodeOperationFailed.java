package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * operation cannot be processed due to server error (e.g. persistent memory overflow)
 * 1000
 */
public class ErrorCodeOperationFailed {

    /**
     * Boxed 1000 is not cached, so == between separate Integers can fail.
     */
    public static final Integer VALUE = 1000;

} // ErrorCodeOperationFailed
