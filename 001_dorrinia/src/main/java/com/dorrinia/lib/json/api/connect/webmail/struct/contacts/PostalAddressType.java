package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This enumeration specifies permitted values of <i>type</i> property in <i>PostalAddress</i> structure .
 */
public enum PostalAddressType {
    /**This value indicates home address*/
    AddressHome,
    /**This value indicates work address*/
    AddressWork,
    /**This value indicates other address*/
    AddressOther,
    /**This value indicates custom address*/
    AddressCustom
}
