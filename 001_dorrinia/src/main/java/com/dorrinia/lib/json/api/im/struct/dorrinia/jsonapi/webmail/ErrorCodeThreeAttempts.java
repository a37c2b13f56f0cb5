package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Last of the password failure codes, which run from 5012 to 5014.
 */
public class ErrorCodeThreeAttempts {
    
    /**
     * Three attempts to authenticate the user failed.
     */
    public static final Integer VALUE = 5014;
    
}
