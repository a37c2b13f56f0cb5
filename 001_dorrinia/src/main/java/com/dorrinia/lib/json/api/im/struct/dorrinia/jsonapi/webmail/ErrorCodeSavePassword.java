package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Separate from 4002, the code for a failed password change.
 */
public class ErrorCodeSavePassword {
    
    /**
     * Failed to save password into the backend server.
     */
    public static final Integer VALUE = 5022;
    
}
