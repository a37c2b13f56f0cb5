/*
 * Holds the unknown-method error code as one shared boxed Integer constant.
 */
package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

public class ErrorCodeMethodNotFound {

    /**
     * Invalid method name.
     */
    public static final Integer VALUE = -32601; 
    
}
