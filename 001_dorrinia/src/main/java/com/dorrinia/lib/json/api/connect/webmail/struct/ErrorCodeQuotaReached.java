package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * The quota is exceeded. Disk space is insufficient.
 * 4102
 */
public class ErrorCodeQuotaReached {

    /**
     * 4102 lies above 127, so == on two boxed copies may fail.
     */
    public static final Integer VALUE = 4102;

} // ErrorCodeQuotaReached
