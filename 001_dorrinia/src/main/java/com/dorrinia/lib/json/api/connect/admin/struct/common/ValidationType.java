package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Type of validation.
 */
public enum ValidationType {

    /** Validate only on client. */
    OnClient,

    /** Validate on server. */
    OnServer
}
