/*
 * Holds the operation-not-permitted error code as one shared boxed Integer constant.
 */
package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

public class ErrorCodeNotPermitted {
    
    /**
     * Operation not permitted.
     */
    public static final Integer VALUE = 1003; 
    
}
