package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Same number as HTTP status 413, unlike the other codes here.
 */
public class ErrorCodeRequestEntityTooLarge {
    
    /**
     * The sent data size limit has been reached.
     */
    public static final Integer VALUE = 413;
    
}
