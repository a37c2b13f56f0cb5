/*
 * Holds the numeric code for an invalid session as a boxed Integer constant.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * invalid session
 * -32001
 */
public class ErrorCodeSessionExpired {

    public static final Integer VALUE = -32001;

} // ErrorCodeSessionExpired
