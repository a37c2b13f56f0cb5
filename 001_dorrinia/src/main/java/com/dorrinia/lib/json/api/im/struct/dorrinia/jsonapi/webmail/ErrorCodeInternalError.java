/*
 * Holds the negative internal-error code as one shared boxed Integer constant.
 */
package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

public class ErrorCodeInternalError {
    
    /**
     * Internal JSON-RPC error.
     */
    public static final Integer VALUE = -32603;
    
}
