package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Mailbox quota, not disk space; disk shortage uses 5001 and 5011.
 */
public class ErrorCodeQuotaReached {
    
    /**
     * Insufficient space for the mailbox of the given user (the uploading user
     * is over quota). The name of user who is over quota can be found in the {@code msgDetails} tag.
     */
    public static final Integer VALUE = 4102;
    
}
