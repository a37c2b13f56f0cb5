package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Folder-specific counterpart of the generic missing-object code 1002.
 */
public class ErrorCodeNoSuchFolder {

    /**
     * The folder does not exist.
     */
    public static final Integer VALUE = 4104; 
    
}
