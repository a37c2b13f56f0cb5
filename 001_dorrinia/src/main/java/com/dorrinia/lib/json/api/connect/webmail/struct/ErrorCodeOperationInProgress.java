package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * The requested information is being prepared. Try again.
 * 4101
 */
public class ErrorCodeOperationInProgress {

    /**
     * Use equals when matching: two Integer 4101 objects can be distinct.
     */
    public static final Integer VALUE = 4101;

} // ErrorCodeOperationInProgress
