package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * VALUE is a boxed Integer, so compare it with equals, not ==.
 */
public class Unlimited {
    // Marker value standing for "no limit".
    public static final Integer VALUE = -1;
}
