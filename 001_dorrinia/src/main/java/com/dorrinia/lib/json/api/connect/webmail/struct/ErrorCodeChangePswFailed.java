package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * The password change has failed.
 * 4002
 */
public class ErrorCodeChangePswFailed {

    /**
     * Compare with equals: == on boxed 4002 tests identity, not value.
     */
    public static final Integer VALUE = 4002;

} // ErrorCodeChangePswFailed
