package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

/**
 * Type of address.
 */
public enum PostalAddressType {

    /** Address has bound home type. */
    AddressHome,

    /** Address has bound work type. */
    AddressWork,

    /** Type of address is not bound. */
    AddressOther,

    /** Type of address is freely user defined. */
    AddressCustom
}
