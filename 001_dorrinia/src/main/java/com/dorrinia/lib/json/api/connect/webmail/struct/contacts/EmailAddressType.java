package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This enumeration specifies permitted values of <i>type</i> property in <i>EmailAddress</i> structure .
 */
public enum EmailAddressType {
    /**Value representing email address at contact's work*/
    EmailWork,
    /**Value representing contact's email address at home*/
    EmailHome,
    /**Value representing other contact's email address*/
    EmailOther,
    /**Value representing custom contact's email address*/
    EmailCustom,
    /**Value representing a reference to a contact*/
    RefContact,
    /**Value representing a reference to a distribution list*/
    RefDistributionList
}
