package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * object with given properties already exists
 * 1001
 */
public class ErrorCodeAlreadyExists {

    /**
     * 1001 is boxed and not cached, so two instances may differ under ==.
     */
    public static final Integer VALUE = 1001;

} // ErrorCodeAlreadyExists
