package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * In the JSON-RPC 2.0 server error range, and separate from timeout -32002.
 */
public class ErrorCodeSessionExpired {
    
    /**
     * Session of the user expired (either due to logout or due to
     * the expiry time of the session). It is necessary to log in again for each new session.
     */
    public static final Integer VALUE = -32001;
    
}
