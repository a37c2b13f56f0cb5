package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Codes 5012, 5013 and 5014 cover a wrong password, the lockout wait and three failed attempts.
 */
public class ErrorCodeIncPassWait {
    
    /**
     * Login is blocked after repeated incorrect passwords; the client has to wait before trying again.
     * During the block period, {@link ErrorCodeIncorrectPassword} error cannot occur as it is not possible
     * to continue any attempt to log in the system.
     */
    public static final Integer VALUE = 5013;
    
}
