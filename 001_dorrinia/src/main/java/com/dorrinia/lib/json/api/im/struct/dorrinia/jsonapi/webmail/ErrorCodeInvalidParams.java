/*
 * Holds the invalid-parameter error code as one shared boxed Integer constant.
 */
package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

public class ErrorCodeInvalidParams {

    /**
     * Invalid method parameter
     */
    public static final Integer VALUE = -32602;
    
}
