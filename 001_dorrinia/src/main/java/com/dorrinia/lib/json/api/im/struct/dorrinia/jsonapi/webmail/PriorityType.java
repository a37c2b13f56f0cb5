package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Message priority, it serves to distinguish the degree of importance of messages.
 */
public enum PriorityType {

    /**
     * Regular (default) priority
     */
    Normal,

    /**
     * Low priority
     */
    Low,

    /**
     * High priority
     */
    High;
}
