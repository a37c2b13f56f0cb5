package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * access to the requested object is denied
 * 1004
 */
public class ErrorCodeAccessDenied {

    /**
     * VALUE is a boxed Integer outside the -128..127 cache, so compare with equals.
     */
    public static final Integer VALUE = 1004;

} // ErrorCodeAccessDenied
