package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Boxed 1004 is outside the default Integer cache of -128 to 127, so compare with equals, not ==.
 */
public class ErrorCodeAccessDenied {

    /**
     * Method is not available, because the user doesn't have the necessary permissions for its
     * use required by given call.
     */
    public static final Integer VALUE = 1004; 
    
}
