package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Standard JSON-RPC 2.0 value, the top of the -32600 to -32603 block.
 */
public class ErrorCodeInvalidRequest {
    
    /**
     * Invalid JSON-RPC query was generated. For example, the query does not contain
     * the {@code params} or the {@code methods} tags.
     */
    public static final Integer VALUE = -32600;
    
}
