/*
 * Seven item kinds, from Name and Description through TimeItem, DateItem and DomainName.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public enum ItemName {
    
    Name, Description, Email, FullName, TimeItem , DateItem , DomainName;

}
