package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Represents current status of the greylisting
 *
 */
public enum GreylistingStatus {
    /**
     * Greylisting disabled
     */
    GreylistingOff, 

    /**
     * Greylisting enabled
     */
    GreylistingOn, 

    /**
     * Greylisting service not working
     */
    GreylistingError

}
