package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This enumeration specifies permitted values of <i>type</i> property in <i>Url</i> structure.
 */
public enum UrlType {
    /**Value representing home URL*/
    UrlHome,
    /**Value representing work URL*/
    UrlWork,
    /**Value representing other URL*/
    UrlOther,
    /**Value representing custom URL*/
    UrlCustom
}
