package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * First of the 41xx folder and operation codes, which run from 4100 to 4106.
 */
public class ErrorCodeFolderReindexing {

    /**
     * The folder is being reindexed.
     */
    public static final Integer VALUE = 4100;
    
}
