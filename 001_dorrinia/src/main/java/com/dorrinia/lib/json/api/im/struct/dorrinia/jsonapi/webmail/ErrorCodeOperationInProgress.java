package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Boxed 4101 is outside the default Integer cache, so == between two instances can fail.
 */
public class ErrorCodeOperationInProgress {
    
    /**
     * The operation is already in progress. It is not possible to start more
     * than one operation of the same type simultaneously.
     */
    public static final Integer VALUE = 4101; 
    
}
