package com.dorrinia.lib.json.api.connect.admin.struct.common;

/*
 * 
 * It decides whether the data for an item are based on its name, description,
 * email address, full user name or domain name.
 */
public enum ItemName
{
    /**
     * Ordinals follow declaration order: Name is 0, DomainName is 6.
     */
    Name,
    Description,
    Email,
    FullName,
    TimeItem,
    DateItem,
    DomainName,
}
