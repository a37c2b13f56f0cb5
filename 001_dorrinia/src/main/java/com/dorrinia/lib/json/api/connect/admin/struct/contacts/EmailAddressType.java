package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

/**
 * Type of address.
 */
public enum EmailAddressType {

    /** Email address has bound work type. */
    EmailWork,

    /** Email address has bound home type. */
    EmailHome,

    /** Type of address is not bound. */
    EmailOther,

    /** Type of address is freely user defined. */
    EmailCustom,

    /** Address refers to a contact specified by refId. */
    RefContact,

    /** Address refers to a distribution list specified by refId. */
    RefDistributionList
}
