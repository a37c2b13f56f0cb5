package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Generic missing-object code; a missing folder reports 4104 instead.
 */
public class ErrorCodeNoSuchEntity {

    /**
     * Object no longer exists. This error can be signalled when trying to delete an object
     * that has already been deleted by another client.
     */
    public static final Integer VALUE = 1002; 
    
}
