package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Operator session code, separate from the user session expiry code -32001.
 */
public class ErrorCodeOperatorSessionExpired {
    
    /**
     * It is not possible to access the session of the operator, which is no longer valid.
     */
    public static final Integer VALUE = 4105; 
    
}
