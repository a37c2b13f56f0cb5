/*
 * Enumerates twelve filter condition kinds, from envelope and header fields to CtSize, CtSpam and
 * CtAll.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters;

public enum FilterConditionType {
	 CtEnvelopeRecipient,
     CtEnvelopeSender,
     CtRecipient,
     CtSender,
     CtFrom,
     CtCc,
     CtTo,
     CtSubject,
     CtAttachment,
     CtSize,
     CtSpam,
     CtAll
}
