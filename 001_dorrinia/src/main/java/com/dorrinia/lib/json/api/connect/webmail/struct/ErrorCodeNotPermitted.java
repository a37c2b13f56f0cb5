package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * operation with specified action identifier is denied
 * 1003
 */
public class ErrorCodeNotPermitted {

    /**
     * This is an Integer constant, so compare it by value with equals, not by reference.
     */
    public static final Integer VALUE = 1003;

} // ErrorCodeNotPermitted
