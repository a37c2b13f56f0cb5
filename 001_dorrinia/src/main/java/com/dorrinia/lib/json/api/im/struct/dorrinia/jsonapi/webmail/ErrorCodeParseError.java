package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Standard JSON-RPC 2.0 value, the only code shown below -32603.
 */
public class ErrorCodeParseError {
    
    /**
     * Not a valid JSON code. The server responded with a broken response.
     */
    public static final Integer VALUE = -32700;
    
}
