package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * The token has not been confirmed or the authentication session has expired
 * 4105
 */
public class ErrorCodeOperatorSessionExpired {

    /**
     * VALUE.equals(code) is safe for a null code, whereas unboxing it is not.
     */
    public static final Integer VALUE = 4105;

} // ErrorCodeOperatorSessionExpired
