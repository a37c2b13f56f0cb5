package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * Operation has been performed partially.
 * 4001
 */
public class ErrorCodePartialSuccess {

    /**
     * 4001 is stored boxed, so compare by value, never by identity.
     */
    public static final Integer VALUE = 4001;

} // ErrorCodePartialSuccess
