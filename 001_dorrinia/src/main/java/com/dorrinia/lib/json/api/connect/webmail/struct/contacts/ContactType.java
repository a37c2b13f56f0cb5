package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This enumeration specifies permitted values of <i>type</i> properties in <i>Contact</i> structure .
 */
public enum ContactType {
    /**Value representing contact*/
    ctContact,
    /**Value representing distribution list */
    ctDistributionList
}
