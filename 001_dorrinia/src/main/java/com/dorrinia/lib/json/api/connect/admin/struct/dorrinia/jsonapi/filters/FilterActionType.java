/*
 * Enumerates fourteen filter actions, from header and recipient changes through delivery choices
 * to FaStop.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters;

public enum FilterActionType {
	FaAddHeader,
	FaSetHeader,
	FaRemoveHeader,
	FaAddRecipient,
	FaCopyToAddress,
	FaReject,
	FaFileInto,
	FaRedirect,
	FaDiscard,
	FaKeep,
	FaNotify,
	FaSetReadFlag,
	FaAutoReply,
	FaStop	
}
