package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Lowest of the object codes 1000 to 1004, and the catch-all among them.
 */
public class ErrorCodeOperationFailed {
    
    /**
     * Operation failed. This error code can be used when any existing error code cannot be used.
     */
    public static final Integer VALUE = 1000; 
    
}
