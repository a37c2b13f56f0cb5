package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * VALUE is not a compile-time constant, so it cannot be a switch case label.
 */
public class ErrorCodeChangePswFailed {
    
    /**
     * The password was not changed.
     */
    public static final Integer VALUE = 4002;
    
}
