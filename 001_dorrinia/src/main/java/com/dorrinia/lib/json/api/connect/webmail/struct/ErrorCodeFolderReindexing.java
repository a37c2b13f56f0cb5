package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * The folder is being indexed. Try again.
 * 4100
 */
public class ErrorCodeFolderReindexing {

    /**
     * Boxed 4100 is beyond the Integer cache, so never compare it with ==.
     */
    public static final Integer VALUE = 4100;

} // ErrorCodeFolderReindexing
