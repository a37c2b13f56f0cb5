package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This enumeration specifies permitted types of a resource.
 */
public enum ResourceType {
    /**Value representing room identification*/
    ResourceRoom,
    /**Value representing equipment name*/
    ResourceEquipment
}
