package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * The message has not been sent.
 * 4103
 */
public class ErrorCodeSendingFailed {

    /**
     * This is boxed and uncached, so match 4103 by value with equals.
     */
    public static final Integer VALUE = 4103;

} // ErrorCodeSendingFailed
