package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * HTTP status code which is returned when the JSON-RPC
 * request is too large. To solve it, split your request into
 * several ones.
 * 413
 */
public class ErrorCodeRequestEntityTooLarge {

    /**
     * Even 413 is above the Integer cache limit, so use equals.
     */
    public static final Integer VALUE = 413;

} // ErrorCodeRequestEntityTooLarge
