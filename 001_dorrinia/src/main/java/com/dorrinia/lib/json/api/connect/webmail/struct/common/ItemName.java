package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists constants that name kinds of input item, from plain names to domain names.
 */
public enum ItemName {
    Name,
    Description,
    Email,
    FullName,
    TimeItem,
    DateItem,
    DomainName
}
