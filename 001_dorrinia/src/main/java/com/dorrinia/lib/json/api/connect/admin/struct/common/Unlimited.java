package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Constant for unlimited value.
 */
public class Unlimited {

    /** Value representing unlimited. */
    public static final Integer VALUE = -1;
}
