package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Match with equals, because boxed 4001 lies outside the Integer cache.
 */
public class ErrorCodePartialSuccess {
    
    /**
     * Part of operations passed, part failed.
     * This error is returned by methods acting on more objects than one.
     */
    public static final Integer VALUE = 4001;
    
}
