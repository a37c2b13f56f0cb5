package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * object with specified identifier not found
 * 1002
 */
public class ErrorCodeNoSuchEntity {

    /**
     * Match incoming codes with VALUE.equals(code), which also tolerates a null code.
     */
    public static final Integer VALUE = 1002;

} // ErrorCodeNoSuchEntity
