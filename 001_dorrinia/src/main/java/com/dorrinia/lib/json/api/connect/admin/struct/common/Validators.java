package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Name of validator.
 */
public enum Validators {

    /** Validates time ranges. */
    TimeRangesValidator,

    /** Validates IPv4 addresses. */
    IPv4Validator,

    /** Validates dates. */
    DateValidator,

    /** Validates email addresses. */
    EmailValidator,

    /** Validates domain names. */
    DomainNameValidator
}
