package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Highest code of the 41xx block, which spans 4100 to 4106.
 */
public class ErrorCodeLimitReached {

    /**
     * A limit was reached.
     */
    public static final Integer VALUE = 4106; 
    
}
