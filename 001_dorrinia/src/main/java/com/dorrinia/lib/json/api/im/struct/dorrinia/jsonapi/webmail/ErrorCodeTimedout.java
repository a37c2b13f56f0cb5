package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * In the JSON-RPC 2.0 server error range, between -32001 and -32003.
 */
public class ErrorCodeTimedout {
    
    /**
     * The session has timed out.
     */
    public static final Integer VALUE = -32002;
    
}
