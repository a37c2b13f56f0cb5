package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Constant for unlimited users.
 */
public class unlimitedUsers {

    /** Unlimited users constant. */
    public static final Integer VALUE = -2;

}
