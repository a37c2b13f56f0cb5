package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

/**
 * Definitions of action types that can be performed by filtering rules.
 *
 */
public enum FilterActionType {
    /**
     * Declaration order fixes ordinal() and compareTo; reordering the constants changes both.
     */
    FaReject,
    FaFileInto,
    FaRedirect,
    FaDiscard,
    FaKeep,
    FaNotify,
    FaSetReadFlag,
    FaAutoReply,
    FaStop,
}
