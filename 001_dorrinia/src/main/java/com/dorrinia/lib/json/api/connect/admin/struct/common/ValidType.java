package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Describes state of validity.
 */
public enum ValidType {

    /** Currently valid. */
    Valid,

    /** Not valid yet. */
    NotValidYet,

    /** Near expiration. */
    ExpireSoon,

    /** Not valid anymore. */
    Expired
}
