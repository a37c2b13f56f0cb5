package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists constants that name validators for time ranges, IPv4 addresses, dates, email addresses and
 * domain names.
 */
public enum Validators {
    TimeRangesValidator,
    IPv4Validator,
    DateValidator,
    EmailValidator,
    DomainNameValidator
}
