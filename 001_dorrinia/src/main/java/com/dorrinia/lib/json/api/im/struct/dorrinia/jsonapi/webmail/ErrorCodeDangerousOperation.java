package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Shares the 4000 series with partial success (4001) and a failed password change (4002).
 */
public class ErrorCodeDangerousOperation {

    /**
     * Method contains a dangerous action.
     */
    public static final Integer VALUE = 4000; 
    
}
