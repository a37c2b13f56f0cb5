package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Represents time units
 *
 */
public enum HourOrDay {
    /**
     * Measures time in hours
     */
    Hour, 

    /**
     * Measures time in days
     */
    Day

}
