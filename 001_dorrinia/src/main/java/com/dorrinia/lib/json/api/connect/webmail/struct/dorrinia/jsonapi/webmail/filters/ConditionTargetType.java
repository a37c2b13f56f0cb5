package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

/**
 * Lists target types which messages can be tested with by filter rule conditions
 *
 */
public enum ConditionTargetType {
    /**
     * Declaration order fixes ordinal() and compareTo; reordering the constants changes both.
     */
    CtRecipient,
    CtSender,
    CtFrom,
    CtCc,
    CtTo,
    CtSubject,
    CtAttachment,
    CtSize,
    CtSpam,
    CtAll,
}
