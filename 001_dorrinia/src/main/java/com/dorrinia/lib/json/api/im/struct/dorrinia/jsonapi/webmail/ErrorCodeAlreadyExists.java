package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * The 1000-series codes cover objects and permissions; 1001 means a duplicate.
 */
public class ErrorCodeAlreadyExists {

    /**
     * Object already exists. This error can be signalled when trying to create two different objects (e.g. two folders)
     * with the same name.
     */
    public static final Integer VALUE = 1001; 
    
}
