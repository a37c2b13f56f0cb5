package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Covers sending only; an over-quota upload reports 4102 instead.
 */
public class ErrorCodeSendingFailed {
    
    /**
     * Failed to send a created or set message. The cause can be the invalid address,
     * connection problem or network congestion.
     */
    public static final Integer VALUE = 4103; 
    
}
