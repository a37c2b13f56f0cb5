/*
 * Holds the incorrect-password error code as one shared boxed Integer constant; compare it with
 * equals, since == on boxes of 5012 can fail.
 */
package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

public class ErrorCodeIncorrectPassword {
    
    /**
     * Password is incorrect.
     */
    public static final Integer VALUE = 5012;
    
}
