/*
 * Enumerates three update kinds, request, reply and cancel, with ordinals zero to two.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events;

public enum EventUpdateType {
	EUpdateRequest,
	EUpdateReply,
	EUpdateCancel
}
